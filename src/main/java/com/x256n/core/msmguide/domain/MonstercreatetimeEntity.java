/*
 * Maps one row of msmguide.monstercreatetime: a time string linked to one monster, with an id the
 * provider generates. A monster's createtime set holds these rows. The monster column may not be
 * null, so each row needs its monster before it is flushed.
 */
package com.x256n.core.msmguide.domain;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "monstercreatetime", schema = "msmguide")
public class MonstercreatetimeEntity extends GenericDomain {

    private Integer id;
    private MonsterEntity monster;
    private String time;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    // The owning side of MonsterEntity.createtime.
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "monster", nullable = false)
    public MonsterEntity getMonster() {
        return monster;
    }

    public void setMonster(MonsterEntity monster) {
        this.monster = monster;
    }

    /**
     * Free text. The shown callers store values such as "5s" and "00:05:00", and no shown code
     * parses them.
     */
    @Basic
    @Column(name = "time")
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
