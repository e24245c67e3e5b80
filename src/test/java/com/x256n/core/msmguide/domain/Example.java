/*
 * Runnable demonstration against the msmguide persistence unit. In one transaction it stores two
 * monsters, each with a bilingual name, one element and one create time. It then stores an island
 * linking both, and a monstercreate row with noggin as the monster and mammott as both source and
 * target. It then loads the island and the monstercreate row through a fresh EntityManager and
 * prints them with their toString methods. The factory is closed in finally even when a step
 * throws.
 */
package com.x256n.core.msmguide.domain;

import java.util.UUID;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Shows a caller of this library: stores an island with two monsters and one monstercreate row,
 * then reads them back through a new EntityManager and prints them.
 */
public class Example {

    public static void main(String[] args) {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("msmguide");
        try {
            EntityManager em = emf.createEntityManager();
            em.getTransaction().begin();
            // The monsters are persisted before the island and the create row that point to them.
            MonsterEntity noggin = monster(em, "Noggin", "Ноггин", (byte) 1);
            MonsterEntity mammott = monster(em, "Mammott", "Маммотт", (byte) 2);
            IslandEntity island = new IslandEntity();
            island.setGuid(UUID.randomUUID().toString());
            island.setName(localized(em, "Plant Island", "Остров растений"));
            for (MonsterEntity monster : new MonsterEntity[] { noggin, mammott }) {
                IslandmonsterEntity islandmonster = new IslandmonsterEntity();
                islandmonster.setIsland(island);
                islandmonster.setMonster(monster);
                island.getMonsters().add(islandmonster);
            }
            // Only the island is persisted. Its islandmonster rows are expected to follow by
            // cascade, as DomainTest checks.
            em.persist(island);
            MonstercreateEntity create = new MonstercreateEntity();
            create.setMonster(noggin);
            create.setSourcemonster(mammott);
            // One monster can fill both the source and the target.
            create.setTargetmonster(mammott);
            em.persist(create);
            em.getTransaction().commit();
            em.close();

            // A new manager makes the reads come from the database, not from the objects of the
            // closed manager.
            em = emf.createEntityManager();
            IslandEntity loaded = em.find(IslandEntity.class, island.getGuid());
            System.out.println("Island " + loaded.getGuid() + ": " + loaded.getName());
            for (IslandmonsterEntity islandmonster : loaded.getMonsters()) {
                System.out.println("  " + islandmonster.getMonster());
            }
            // create.getId() is set by now, because the row was written in the committed
            // transaction.
            System.out.println(em.find(MonstercreateEntity.class, create.getId()));
            em.close();
        } finally {
            emf.close();
        }
    }

    private static LocalizedEntity localized(EntityManager em, String en, String ru) {
        LocalizedEntity localized = new LocalizedEntity();
        localized.setGuid(UUID.randomUUID().toString());
        localized.setEn(en);
        localized.setRu(ru);
        em.persist(localized);
        return localized;
    }

    /**
     * Each monster gets exactly one element and the fixed create time "00:05:00". Both children
     * point back to the monster before it is persisted.
     */
    private static MonsterEntity monster(EntityManager em, String en, String ru, byte element) {
        MonsterEntity monster = new MonsterEntity();
        monster.setGuid(UUID.randomUUID().toString());
        monster.setName(localized(em, en, ru));
        MonsterelementEntity monsterelement = new MonsterelementEntity();
        monsterelement.setMonster(monster);
        monsterelement.setElement(element);
        monster.getElements().add(monsterelement);
        MonstercreatetimeEntity createtime = new MonstercreatetimeEntity();
        createtime.setMonster(monster);
        createtime.setTime("00:05:00");
        monster.getCreatetime().add(createtime);
        em.persist(monster);
        return monster;
    }
}
