// Stand-in for MobTech's SecVerify SDK (not served by any registry): the operator's access code;
// the pure helpers only keep a reference to it, so it has no members here.
package com.mob.secverify.datatype;

public class AccessCode {
}
