package com.x256n.core.msmguide.domain;

/**
 * The common base class of the domain entities. It holds no state and maps no column.
 */
public abstract class GenericDomain {
}
