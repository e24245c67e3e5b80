/*
 * Maps one element value held by a monster, one row per pair in msmguide.monsterelement, and is
 * the owning side of MonsterEntity's elements set.
 */
package com.x256n.core.msmguide.domain;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint rejects a second row with the same monster and element, and the index
 * covers lookups on that pair.
 */
@Entity
@Table(name = "monsterelement", schema = "msmguide", indexes = { @Index(name = "i_monsterelement_monster_element", columnList = "monster,element") }, uniqueConstraints = { @UniqueConstraint(columnNames = { "monster", "element" }) })
public class MonsterelementEntity extends GenericDomain {

    private Integer id;
    private MonsterEntity monster;
    private Byte element;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    // The monster column points at MonsterEntity's guid and cannot be null; setting this property
    // is what records the link, since MonsterEntity maps its side with mappedBy.
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "monster", nullable = false)
    public MonsterEntity getMonster() {
        return monster;
    }

    public void setMonster(MonsterEntity monster) {
        this.monster = monster;
    }

    @Basic
    @Column(name = "element", nullable = false)
    public Byte getElement() {
        return element;
    }

    public void setElement(Byte element) {
        this.element = element;
    }
}
