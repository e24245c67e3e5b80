/*
 * Maps table entity1 in schema msmguide through its fields: a caller-assigned string key,
 * another_data, and a one-to-one link to a LocalizedEntity row stored in column name.
 */
package com.x256n.core.msmguide.domain;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "entity1", schema = "msmguide")
public class Entity1 {
    @Id
    private String guid;

    @OneToOne
    @JoinColumn(name = "name", referencedColumnName = "guid")
    private LocalizedEntity name;

    private String another_data;

}
