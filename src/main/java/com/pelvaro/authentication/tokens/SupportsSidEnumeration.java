package com.pelvaro.authentication.tokens;

/** Marks an Access Token whose user SID and list of
 * group SIDs can be enumerated.
 */
public interface SupportsSidEnumeration {
}
