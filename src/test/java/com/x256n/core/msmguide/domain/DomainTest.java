/*
 * Integration tests against the persistence unit "msmguide". All tests share one factory, opened
 * before the first test and closed after the last. Each test writes through an EntityManager from
 * begin() and commits with commit(), which also closes it. It then reads back through a fresh
 * EntityManager, so the results come from the database and not from the first manager's cache. The
 * helpers build localized texts with random guids, and monsters with their element and create-time
 * rows, so keys differ across tests and runs. Two tests instead expect flush to fail and then roll
 * back.
 */
package com.x256n.core.msmguide.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DomainTest {

    private static EntityManagerFactory emf;

    @BeforeClass
    public static void open() {
        emf = Persistence.createEntityManagerFactory("msmguide");
    }

    @AfterClass
    public static void close() {
        emf.close();
    }

    @Test
    public void islandKeepsItsLocalizedTextsAndComparesByThem() {
        EntityManager em = begin();
        IslandEntity island = new IslandEntity();
        island.setGuid(guid());
        island.setName(localized(em, "Plant Island"));
        island.setDescription(localized(em, "Where it starts"));
        em.persist(island);
        commit(em);

        // A new EntityManager starts with an empty persistence context, so find loads from the
        // database and returns a different object from island.
        IslandEntity loaded = emf.createEntityManager().find(IslandEntity.class, island.getGuid());
        assertEquals("Plant Island", loaded.getName().getEn());
        assertEquals("Where it starts", loaded.getDescription().getEn());
        // Asserts that two separate objects with the same content are equal and hash alike, so
        // IslandEntity equality must not rest on identity.
        assertEquals(island, loaded);
        assertEquals(island.hashCode(), loaded.hashCode());

        IslandEntity other = new IslandEntity();
        other.setGuid(island.getGuid());
        // Same guid and description but a different, empty name. The assertion requires the name
        // to take part in equality, not just the guid.
        other.setName(new LocalizedEntity());
        other.setDescription(island.getDescription());
        assertNotEquals(island, other);
    }

    @Test
    public void entity1ReadsBackThroughJpql() {
        EntityManager em = begin();
        LocalizedEntity name = localized(em, "first");
        // Flush writes the localized row before the plain-SQL insert below refers to its guid in
        // the same transaction.
        em.flush();
        String guid = guid();
        // Written with native SQL instead of persist. The JPQL below then reads the row through
        // the Entity1 mapping, following e.name.en into the localized row.
        em.createNativeQuery("insert into msmguide.entity1 (guid, name, another_data) values (?, ?, ?)")
                .setParameter(1, guid).setParameter(2, name.getGuid()).setParameter(3, "more")
                .executeUpdate();
        commit(em);

        Object[] row = (Object[]) emf.createEntityManager()
                .createQuery("select e.name.en, e.another_data from Entity1 e where e.guid = :guid")
                .setParameter("guid", guid).getSingleResult();
        assertEquals("first", row[0]);
        assertEquals("more", row[1]);
    }

    @Test
    public void islandListsEachMonsterOnceAndRemovesItsRows() {
        EntityManager em = begin();
        MonsterEntity noggin = monster(em, "Noggin", new byte[] { 1, 2, 3 }, "1m", "2m");
        MonsterEntity mammott = monster(em, "Mammott", new byte[] { 4 });
        IslandEntity island = new IslandEntity();
        island.setGuid(guid());
        for (MonsterEntity monster : Arrays.asList(noggin, mammott)) {
            IslandmonsterEntity islandmonster = new IslandmonsterEntity();
            islandmonster.setIsland(island);
            islandmonster.setMonster(monster);
            // Only the island is persisted below, so the islandmonster rows are stored only if the
            // island's monsters mapping cascades persist.
            island.getMonsters().add(islandmonster);
        }
        em.persist(island);
        commit(em);

        Set<String> expected = new HashSet<>(Arrays.asList(noggin.getGuid(), mammott.getGuid()));
        em = emf.createEntityManager();
        // Checked once through find and once through JPQL, because the two load paths can build
        // the eager collection differently. monsterGuids also fails if any monster appears twice.
        assertEquals(expected, monsterGuids(em.find(IslandEntity.class, island.getGuid())));
        em = emf.createEntityManager();
        assertEquals(expected, monsterGuids(em.createQuery(
                "select i from IslandEntity i where i.guid = :guid", IslandEntity.class)
                .setParameter("guid", island.getGuid()).getSingleResult()));

        // Reuses the manager from the query. commit then also closes it.
        em.getTransaction().begin();
        em.remove(em.find(IslandEntity.class, island.getGuid()));
        commit(em);
        Object rows = emf.createEntityManager()
                .createNativeQuery("select count(*) from msmguide.islandmonster where island = ?")
                .setParameter(1, island.getGuid()).getSingleResult();
        // count(*) can come back as different Number types depending on the driver, so it is
        // widened through Number. Zero rows for the island, plus the monster still being found,
        // means removal reaches the link rows but not the monsters.
        assertEquals(0L, ((Number) rows).longValue());
        assertNotNull(emf.createEntityManager().find(MonsterEntity.class, noggin.getGuid()));
    }

    @Test
    public void monsterStoresItsColumnsElementsAndCreateTimes() {
        EntityManager em = begin();
        MonsterEntity monster = monster(em, "Noggin", new byte[] { 1, 2 }, "5s", "10s");
        monster.setClazz((byte) 3);
        // A negative value checks that the signed byte survives the round trip.
        monster.setPlace((byte) -2);
        monster.setPriceemerald(5);
        monster.setPricegold(300);
        monster.setEgg("egg.png");
        monster.setRare("rare");
        monster.setProfitlevel("15");
        monster.setProfittime("1h");
        commit(em);

        MonsterEntity loaded = emf.createEntityManager().find(MonsterEntity.class, monster.getGuid());
        assertEquals("Noggin", loaded.getName().getEn());
        assertEquals(Byte.valueOf((byte) 3), loaded.getClazz());
        assertEquals(Byte.valueOf((byte) -2), loaded.getPlace());
        assertEquals(Integer.valueOf(5), loaded.getPriceemerald());
        assertEquals(Integer.valueOf(300), loaded.getPricegold());
        assertEquals("egg.png", loaded.getEgg());
        assertEquals("rare", loaded.getRare());
        assertEquals("15", loaded.getProfitlevel());
        assertEquals("1h", loaded.getProfittime());
        Set<Byte> elements = new HashSet<>();
        loaded.getElements().forEach(e -> elements.add(e.getElement()));
        assertEquals(new HashSet<>(Arrays.asList((byte) 1, (byte) 2)), elements);
        Set<String> times = new HashSet<>();
        loaded.getCreatetime().forEach(t -> times.add(t.getTime()));
        assertEquals(new HashSet<>(Arrays.asList("5s", "10s")), times);
        // Relies on MonsterEntity.toString embedding the text of its name's
        // LocalizedEntity.toString.
        assertTrue(loaded.toString().contains("name=LocalizedEntity{guid='" + monster.getName().getGuid() + "', en='Noggin'"));
    }

    @Test
    public void databaseRefusesTheSameElementTwiceForOneMonster() {
        EntityManager em = begin();
        // monster() only persists. The insert of the duplicated element is forced at flush, so
        // flush must sit inside the lambda for its exception to count.
        assertThrows(PersistenceException.class, () -> {
            monster(em, "Twice", new byte[] { 7, 7 });
            em.flush();
        });
        // After the failure the transaction is rolled back, not committed. The manager is left
        // open.
        em.getTransaction().rollback();
    }

    @Test
    public void monstercreateLinksThreeMonstersAndNeedsASource() {
        EntityManager em = begin();
        MonstercreateEntity create = new MonstercreateEntity();
        create.setMonster(monster(em, "Child", new byte[] { 1 }));
        create.setSourcemonster(monster(em, "Source", new byte[] { 2 }));
        create.setTargetmonster(monster(em, "Target", new byte[] { 3 }));
        em.persist(create);
        commit(em);
        // The generated id is set by the time the insert has run in the committed transaction.
        assertNotNull(create.getId());

        MonstercreateEntity loaded = emf.createEntityManager().find(MonstercreateEntity.class, create.getId());
        assertEquals("Child", loaded.getMonster().getName().getEn());
        assertEquals("Source", loaded.getSourcemonster().getName().getEn());
        assertEquals("Target", loaded.getTargetmonster().getName().getEn());

        // A second manager is needed because the instances from the first manager are detached
        // once it closes. Its finds load the stored monsters as managed entities.
        EntityManager other = begin();
        MonstercreateEntity sourceless = new MonstercreateEntity();
        sourceless.setMonster(other.find(MonsterEntity.class, create.getMonster().getGuid()));
        sourceless.setTargetmonster(other.find(MonsterEntity.class, create.getTargetmonster().getGuid()));
        // Leaving sourcemonster null must make persist or flush throw.
        assertThrows(PersistenceException.class, () -> {
            other.persist(sourceless);
            other.flush();
        });
        other.getTransaction().rollback();
    }

    private static EntityManager begin() {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        return em;
    }

    /**
     * Closing detaches everything the test still holds, so later reads go through a new manager.
     */
    private static void commit(EntityManager em) {
        em.getTransaction().commit();
        em.close();
    }

    private static String guid() {
        return UUID.randomUUID().toString();
    }

    private static LocalizedEntity localized(EntityManager em, String en) {
        LocalizedEntity localized = new LocalizedEntity();
        localized.setGuid(guid());
        localized.setEn(en);
        // Gives ru a value that differs from en, so both columns are filled and distinguishable.
        localized.setRu(en + " (ru)");
        em.persist(localized);
        return localized;
    }

    /**
     * Sets the back reference on each child before persisting, and persists only the monster, so
     * element and create-time rows are saved only by cascade. Example: elements {1, 2} and times
     * "5s", "10s" give two element rows and two time rows. Duplicate elements are passed on as
     * given.
     */
    private static MonsterEntity monster(EntityManager em, String name, byte[] elements, String... times) {
        MonsterEntity monster = new MonsterEntity();
        monster.setGuid(guid());
        monster.setName(localized(em, name));
        for (byte element : elements) {
            MonsterelementEntity monsterelement = new MonsterelementEntity();
            monsterelement.setMonster(monster);
            monsterelement.setElement(element);
            monster.getElements().add(monsterelement);
        }
        for (String time : times) {
            MonstercreatetimeEntity createtime = new MonstercreatetimeEntity();
            createtime.setMonster(monster);
            createtime.setTime(time);
            monster.getCreatetime().add(createtime);
        }
        em.persist(monster);
        return monster;
    }

    private static Set<String> monsterGuids(IslandEntity island) {
        List<String> guids = new ArrayList<>();
        island.getMonsters().forEach(m -> guids.add(m.getMonster().getGuid()));
        // Compares list size to set size. If noggin were listed twice, a list of 3 against a set
        // of 2 fails with this message.
        assertEquals("each monster once", new HashSet<>(guids).size(), guids.size());
        return new HashSet<>(guids);
    }
}
