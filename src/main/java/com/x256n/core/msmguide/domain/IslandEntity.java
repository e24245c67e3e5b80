/*
 * Maps a row of msmguide.island. Because @Id sits on a getter, JPA reads every column through the
 * annotated getters, not the fields. Text-like columns such as name, price and the several
 * descriptions are stored as foreign keys holding the guid of a LocalizedEntity row, while icon
 * and iconmap are plain strings. The island's monster links are IslandmonsterEntity rows that own
 * the relation; they are loaded and cascaded together with the island. Equality and hashing
 * compare the columns and localized references but not the monster list.
 */
package com.x256n.core.msmguide.domain;

import java.util.ArrayList;
import java.util.List;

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
@Table(name = "island", schema = "msmguide")
public class IslandEntity extends GenericDomain {

    /**
     * These fields carry no annotations, so any new column needs an annotated getter and a
     * matching setter.
     */
    private String guid;
    private String icon;
    private LocalizedEntity name;
    private LocalizedEntity price;
    private String iconmap;
    private LocalizedEntity description;
    private LocalizedEntity monstersdescription;
    private LocalizedEntity landscapedescription;
    private LocalizedEntity specialdescription;
    private LocalizedEntity improvementdescription;
    private LocalizedEntity interesting;

    /**
     * Starts as an empty list so a freshly built island can take monster links before it is first
     * saved; setMonsters may replace it with any list, including null.
     */
    private List<IslandmonsterEntity> monsters = new ArrayList<>();

    /**
     * No generator is declared, so the caller must assign guid before the island is persisted.
     */
    @Id
    @Column(name = "guid")
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Basic
    @Column(name = "icon")
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Column name stores the guid of a LocalizedEntity row, not the text itself; price and each
     * description getter below follow the same pattern with their own column.
     */
    @OneToOne
    @JoinColumn(name = "name", referencedColumnName = "guid")
    public LocalizedEntity getName() {
        return name;
    }

    public void setName(LocalizedEntity name) {
        this.name = name;
    }

    @OneToOne
    @JoinColumn(name = "price", referencedColumnName = "guid")
    public LocalizedEntity getPrice() {
        return price;
    }

    public void setPrice(LocalizedEntity price) {
        this.price = price;
    }

    @Basic
    @Column(name = "iconmap")
    public String getIconmap() {
        return iconmap;
    }

    public void setIconmap(String iconmap) {
        this.iconmap = iconmap;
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
    @JoinColumn(name = "monstersdescription", referencedColumnName = "guid")
    public LocalizedEntity getMonstersdescription() {
        return monstersdescription;
    }

    public void setMonstersdescription(LocalizedEntity monstersdescription) {
        this.monstersdescription = monstersdescription;
    }

    @OneToOne
    @JoinColumn(name = "landscapedescription", referencedColumnName = "guid")
    public LocalizedEntity getLandscapedescription() {
        return landscapedescription;
    }

    public void setLandscapedescription(LocalizedEntity landscapedescription) {
        this.landscapedescription = landscapedescription;
    }

    @OneToOne
    @JoinColumn(name = "specialdescription", referencedColumnName = "guid")
    public LocalizedEntity getSpecialdescription() {
        return specialdescription;
    }

    public void setSpecialdescription(LocalizedEntity specialdescription) {
        this.specialdescription = specialdescription;
    }

    @OneToOne
    @JoinColumn(name = "improvementdescription", referencedColumnName = "guid")
    public LocalizedEntity getImprovementdescription() {
        return improvementdescription;
    }

    public void setImprovementdescription(LocalizedEntity improvementdescription) {
        this.improvementdescription = improvementdescription;
    }

    @OneToOne
    @JoinColumn(name = "interesting", referencedColumnName = "guid")
    public LocalizedEntity getInteresting() {
        return interesting;
    }

    public void setInteresting(LocalizedEntity interesting) {
        this.interesting = interesting;
    }

    /**
     * The foreign key lives in IslandmonsterEntity's island property, so an entry added here
     * without its island set writes no link. Every persist, merge or remove of the island is
     * cascaded to these entries, and they are fetched together with it.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy = "island", cascade = CascadeType.ALL)
    public List<IslandmonsterEntity> getMonsters() {
        return monsters;
    }

    public void setMonsters(List<IslandmonsterEntity> monsters) {
        this.monsters = monsters;
    }

    /**
     * Requires an exact class match, so an instance of a subclass never equals an IslandEntity.
     * The monsters list is left out, so two islands with equal columns but different monster links
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IslandEntity that = (IslandEntity) o;

        // Each check treats two nulls as equal and a null against a non-null as different, then
        // defers to the field's own equals; LocalizedEntity references are compared through
        // LocalizedEntity.equals.
        if (guid != null ? !guid.equals(that.guid) : that.guid != null) return false;
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (iconmap != null ? !iconmap.equals(that.iconmap) : that.iconmap != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (monstersdescription != null ? !monstersdescription.equals(that.monstersdescription) : that.monstersdescription != null)
            return false;
        if (landscapedescription != null ? !landscapedescription.equals(that.landscapedescription) : that.landscapedescription != null)
            return false;
        if (specialdescription != null ? !specialdescription.equals(that.specialdescription) : that.specialdescription != null)
            return false;
        if (improvementdescription != null ? !improvementdescription.equals(that.improvementdescription) : that.improvementdescription != null)
            return false;
        if (interesting != null ? !interesting.equals(that.interesting) : that.interesting != null) return false;

        return true;
    }

    /**
     * Hashes exactly the fields that equals compares, in the same order, so the two methods must
     * change together.
     */
    @Override
    public int hashCode() {
        // Each later step multiplies by 31 and adds the next field's hash, with null counting as
        // 0; an island with only guid set hashes to guid.hashCode() times 31 to the tenth power,
        // wrapping in int arithmetic.
        int result = guid != null ? guid.hashCode() : 0;
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (iconmap != null ? iconmap.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (monstersdescription != null ? monstersdescription.hashCode() : 0);
        result = 31 * result + (landscapedescription != null ? landscapedescription.hashCode() : 0);
        result = 31 * result + (specialdescription != null ? specialdescription.hashCode() : 0);
        result = 31 * result + (improvementdescription != null ? improvementdescription.hashCode() : 0);
        result = 31 * result + (interesting != null ? interesting.hashCode() : 0);
        return result;
    }
}
