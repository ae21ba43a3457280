/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.selteza.bitclout;

public class DataBindingTriggerClass {
}
