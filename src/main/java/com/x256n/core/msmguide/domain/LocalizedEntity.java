/*
 * Maps one row of msmguide.localized: a text keyed by a string guid, with an English and a Russian
 * column. The guid has no @GeneratedValue, so the caller must set it before persisting. equals,
 * hashCode and toString all use the guid and both texts, so two instances with the same guid but
 * different texts are not equal.
 */
package com.x256n.core.msmguide.domain;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One text in every language, each in a column of its own. Other entities point to a row by its
 * guid.
 */
@Entity
@Table(name = "localized", schema = "msmguide")
public class LocalizedEntity extends GenericDomain {
    private String guid;
    private String en;
    private String ru;

    @Id
    @Column(name = "guid")
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Basic
    @Column(name = "en")
    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    @Basic
    @Column(name = "ru")
    public String getRu() {
        return ru;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    /**
     * Compares the guid and both texts, where null matches only null. Because it uses getClass()
     * rather than instanceof, an instance of any subclass never equals a plain LocalizedEntity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalizedEntity that = (LocalizedEntity) o;

        if (guid != null ? !guid.equals(that.guid) : that.guid != null) return false;
        if (en != null ? !en.equals(that.en) : that.en != null) return false;
        if (ru != null ? !ru.equals(that.ru) : that.ru != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal instances get equal hashes. Editing a
        // text changes the hash, so an instance held in a hash-based set must not be edited while
        // it is there.
        int result = guid != null ? guid.hashCode() : 0;
        result = 31 * result + (en != null ? en.hashCode() : 0);
        result = 31 * result + (ru != null ? ru.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // DomainTest searches a monster's toString for exactly this layout
        // (name=LocalizedEntity{guid='…', en='…'), so changing this format breaks that test.
        return "LocalizedEntity{" +
                "guid='" + guid + '\'' +
                ", en='" + en + '\'' +
                ", ru='" + ru + '\'' +
                '}';
    }
}
