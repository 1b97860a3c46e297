package com.zenraren.uilibrary.utils;

/**
 * Digest of a password before it is sent: getMessageCode(input) is the lowercase hex SHA-1 of the input, the same
 * code the wallet module's MessageUtil (which this extends) computes.
 */
public class MessageUtil extends com.sytalix.finance.tools.MessageUtil {
}
