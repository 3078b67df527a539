package com.mob.secverify.pure.entity;

// The outcome of a successful pre-verify, kept by VerifySession. No caller reads fields from it
// yet, so it has none.
public class PreVerifyResult {
}
