/*
 * Stands in for the blockchain's cryptography (transaction signatures, the identity service's
 * JWTs and message encryption). Shared by StubServer (which verifies) and the identity stand-in
 * (which signs, issues JWTs and "decrypts"). None of this is secure; it only lets the stand-ins
 * check that a transaction or JWT came back from the identity stand-in for the right key.
 */
package com.selteza.bitclout.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StubCrypto {
    /** Length in hex characters of the signature that sign() appends. */
    public static final int SIGNATURE_HEX_LENGTH = 64;

    private StubCrypto() {}

    /** Signed transaction hex: the unsigned hex followed by sha256("sig:" + publicKey + ":" + txHex). */
    public static String sign(String transactionHex, String publicKey) {
        return transactionHex + sha256Hex("sig:" + publicKey + ":" + transactionHex);
    }

    /** The unsigned part of a signed transaction hex, or null when it is too short to hold a signature. */
    public static String unsignedPart(String signedTransactionHex) {
        if (signedTransactionHex == null || signedTransactionHex.length() <= SIGNATURE_HEX_LENGTH) return null;
        return signedTransactionHex.substring(0, signedTransactionHex.length() - SIGNATURE_HEX_LENGTH);
    }

    /** True when signedTransactionHex is sign(its unsigned part, publicKey). */
    public static boolean verify(String signedTransactionHex, String publicKey) {
        String unsigned = unsignedPart(signedTransactionHex);
        return unsigned != null && sign(unsigned, publicKey).equals(signedTransactionHex);
    }

    /** A JWT for publicKey: "publicKey.sha256("jwt:" + publicKey)". */
    public static String jwt(String publicKey) {
        return publicKey + "." + sha256Hex("jwt:" + publicKey);
    }

    public static boolean verifyJwt(String jwt, String publicKey) {
        return jwt != null && publicKey != null && jwt.equals(jwt(publicKey));
    }

    /** Message "encryption": the plain hex of the UTF-8 text. */
    public static String encrypt(String text) {
        return toHex(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Inverse of encrypt; null when the input is not hex. */
    public static String decrypt(String encryptedHex) {
        byte[] bytes = fromHex(encryptedHex);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public static String sha256Hex(String text) {
        return toHex(sha256(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        return sb.toString();
    }

    public static byte[] fromHex(String hex) {
        if (hex == null || hex.length() % 2 != 0) return null;
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16), lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) return null;
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
