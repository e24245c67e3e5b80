/*
 * Maps a row of msmguide.monster, with every column read through an annotated getter because @Id
 * is on getGuid. The localized texts name, description, createdescription, move and interesting
 * are foreign keys holding the guid of a LocalizedEntity row. clazz and place are single-byte
 * numbers, the two prices are nullable integers, and egg, rare and the profit columns are strings.
 * Element and create-time entries live in their own tables and are owned by those entities through
 * a monster property. They are fetched and cascaded together with the monster.
 */
package com.x256n.core.msmguide.domain;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "monster", schema = "msmguide")
public class MonsterEntity extends GenericDomain {
    /**
     * The fields carry no annotations; the mapping lives on the getters.
     */
    private String guid;
    private LocalizedEntity name;
    private String icon;
    private LocalizedEntity description;
    private LocalizedEntity createdescription;
    /**
     * Boxed Byte and Integer types let these columns read back as null; unboxing a null into a
     * primitive throws NullPointerException.
     */
    private Byte clazz;
    private Byte place;
    /**
     * Both sets start empty so entries can be added before the monster is first saved.
     */
    private Set<MonsterelementEntity> elements = new HashSet<>();
    private Set<MonstercreatetimeEntity> createtime = new HashSet<>();
    private Integer priceemerald;
    private Integer pricegold;
    private String egg;
    private LocalizedEntity move;
    private String rare;
    private LocalizedEntity interesting;
    private String profitlevel;
    private String profittime;

    /**
     * guid has no generator and must be assigned before persisting; it is also the key that
     * MonsterelementEntity's monster column refers to.
     */
    @Id
    @Column(name = "guid")
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * The name column holds a LocalizedEntity guid; description, createdescription, move and
     * interesting below are mapped the same way.
     */
    @OneToOne
    @JoinColumn(name = "name", referencedColumnName = "guid")
    public LocalizedEntity getName() {
        return name;
    }

    public void setName(LocalizedEntity name) {
        this.name = name;
    }

    @Basic
    @Column(name = "icon")
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @OneToOne
    @JoinColumn(name = "description", referencedColumnName = "guid")
    public LocalizedEntity getDescription() {
        return description;
    }

    public void setDescription(LocalizedEntity description) {
        this.description = description;
    }

    @OneToOne
    @JoinColumn(name = "createdescription", referencedColumnName = "guid")
    public LocalizedEntity getCreatedescription() {
        return createdescription;
    }

    public void setCreatedescription(LocalizedEntity createdescription) {
        this.createdescription = createdescription;
    }

    @Basic
    @Column(name = "clazz")
    public Byte getClazz() {
        return clazz;
    }

    public void setClazz(Byte clazz) {
        this.clazz = clazz;
    }

    @Basic
    @Column(name = "place")
    public Byte getPlace() {
        return place;
    }

    public void setPlace(Byte place) {
        this.place = place;
    }

    /**
     * MonsterelementEntity.getMonster owns this relation, so an element is linked in the database
     * only when its monster is set to this monster. Cascade ALL saves and removes the elements
     * with the monster, and the set is loaded along with it.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy = "monster", cascade = CascadeType.ALL)
    public Set<MonsterelementEntity> getElements() {
        return elements;
    }

    public void setElements(Set<MonsterelementEntity> elements) {
        this.elements = elements;
    }

    /**
     * Same arrangement as elements, with the MonstercreatetimeEntity rows linked through their
     * monster property.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy = "monster", cascade = CascadeType.ALL)
    public Set<MonstercreatetimeEntity> getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Set<MonstercreatetimeEntity> createtime) {
        this.createtime = createtime;
    }

    @Basic
    @Column(name = "priceemerald")
    public Integer getPriceemerald() {
        return priceemerald;
    }

    public void setPriceemerald(Integer priceemerald) {
        this.priceemerald = priceemerald;
    }

    @Basic
    @Column(name = "pricegold")
    public Integer getPricegold() {
        return pricegold;
    }

    public void setPricegold(Integer pricegold) {
        this.pricegold = pricegold;
    }

    @Basic
    @Column(name = "egg")
    public String getEgg() {
        return egg;
    }

    public void setEgg(String egg) {
        this.egg = egg;
    }

    @OneToOne
    @JoinColumn(name = "move", referencedColumnName = "guid")
    public LocalizedEntity getMove() {
        return move;
    }

    public void setMove(LocalizedEntity move) {
        this.move = move;
    }

    @Basic
    @Column(name = "rare")
    public String getRare() {
        return rare;
    }

    public void setRare(String rare) {
        this.rare = rare;
    }

    @OneToOne
    @JoinColumn(name = "interesting", referencedColumnName = "guid")
    public LocalizedEntity getInteresting() {
        return interesting;
    }

    public void setInteresting(LocalizedEntity interesting) {
        this.interesting = interesting;
    }

    @Basic
    @Column(name = "profitlevel")
    public String getProfitlevel() {
        return profitlevel;
    }

    public void setProfitlevel(String profitlevel) {
        this.profitlevel = profitlevel;
    }

    @Basic
    @Column(name = "profittime")
    public String getProfittime() {
        return profittime;
    }

    public void setProfittime(String profittime) {
        this.profittime = profittime;
    }

    /**
     * Builds the text from every field, calling toString on each LocalizedEntity and on both sets,
     * so the output grows with the number of element and create-time entries.
     */
    @Override
    public String toString() {
        return "MonsterEntity{" +
                "guid='" + guid + '\'' +
                ", name=" + name +
                ", icon='" + icon + '\'' +
                ", description=" + description +
                ", createdescription=" + createdescription +
                ", clazz=" + clazz +
                ", place=" + place +
                ", elements=" + elements +
                ", createtime=" + createtime +
                ", priceemerald=" + priceemerald +
                ", pricegold=" + pricegold +
                ", egg='" + egg + '\'' +
                ", move=" + move +
                ", rare='" + rare + '\'' +
                ", interesting=" + interesting +
                ", profitlevel='" + profitlevel + '\'' +
                ", profittime='" + profittime + '\'' +
                '}';
    }
}
