package com.selteza.bitclout.data.local
