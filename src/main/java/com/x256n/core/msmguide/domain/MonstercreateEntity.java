/*
 * Maps a row of msmguide.monstercreate that ties three monster rows together: monster,
 * sourcemonster and targetmonster. Each is stored as a non-null foreign key and loaded eagerly,
 * and the row also has a generated integer id. toString prints all three monsters in full.
 */
package com.x256n.core.msmguide.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "monstercreate", schema = "msmguide")
public class MonstercreateEntity extends GenericDomain {

    private MonsterEntity monster;
    private MonsterEntity sourcemonster;
    private MonsterEntity targetmonster;
    private Integer id;

    /**
     * All three join columns are declared non-null, so each monster must be set before the row is
     * saved; with no referencedColumnName they point at MonsterEntity's primary key, guid.
     */
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "monster", nullable = false)
    public MonsterEntity getMonster() {
        return monster;
    }

    public void setMonster(MonsterEntity monster) {
        this.monster = monster;
    }

    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "sourcemonster", nullable = false)
    public MonsterEntity getSourcemonster() {
        return sourcemonster;
    }

    public void setSourcemonster(MonsterEntity sourcemonster) {
        this.sourcemonster = sourcemonster;
    }

    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "targetmonster", nullable = false)
    public MonsterEntity getTargetmonster() {
        return targetmonster;
    }

    public void setTargetmonster(MonsterEntity targetmonster) {
        this.targetmonster = targetmonster;
    }

    /**
     * The provider's default generation strategy supplies the id, so it stays null until the
     * entity is persisted or flushed.
     */
    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "MonstercreateEntity{" +
                "monster=" + monster +
                ", sourcemonster=" + sourcemonster +
                ", targetmonster=" + targetmonster +
                ", id=" + id +
                '}';
    }
}
