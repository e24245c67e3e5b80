package com.x256n.core.msmguide.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "islandmonster", schema = "msmguide")
public class IslandmonsterEntity extends GenericDomain {

    private Integer id;
    private IslandEntity island;
    private MonsterEntity monster;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    // The owning side of IslandEntity.monsters.
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "island", nullable = false)
    public IslandEntity getIsland() {
        return island;
    }

    public void setIsland(IslandEntity island) {
        this.island = island;
    }

    // Loaded by a select of its own: joined into the island's load, the monster's two eager sets
    // would repeat each entry of IslandEntity.monsters once per joined row.
    @ManyToOne(fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @JoinColumn(name = "monster", nullable = false)
    public MonsterEntity getMonster() {
        return monster;
    }

    public void setMonster(MonsterEntity monster) {
        this.monster = monster;
    }
}
