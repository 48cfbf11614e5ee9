/*
 * Walks a loot setup through a round trip: two tables, an ITEM context and an ITEM container are
 * stored through the DAOs, then read back through the producer and loader. One table is drawn and
 * printed, and each stored record is deleted. Id 100 links the context, the container and both
 * lookups, so these must change together. The reads depend on the creates running first.
 */
import java.util.List;
import java.util.Map;

import org.bribemex.api.Range;
import org.bribemex.api.io.db.ItemContainerContextDAO;
import org.bribemex.api.io.db.ItemLootContainerDAO;
import org.bribemex.api.io.db.LootTableDAO;
import org.bribemex.api.io.loader.LootContainerContextProducer;
import org.bribemex.api.io.loader.LootContainerLoader;
import org.bribemex.api.model.LootContainerContext;
import org.bribemex.api.model.LootContainerType;
import org.bribemex.api.model.LootTable;
import org.bribemex.api.model.PotentialItem;
import org.bribemex.api.model.WeightedLootTableContainer;

/**
 * Stores loot tables, an ITEM container context and an ITEM container that weights the tables,
 * reads them back, draws one table, then deletes what it stored.
 */
public class LootExample {

    public static void main(String[] args) {
        LootTable coins = new LootTable(1, List.of(new PotentialItem(995, new Range(10, 50), 1.0)));
        LootTable gems = new LootTable(2, List.of(new PotentialItem(1623, new Range(1, 1), 0.5), new PotentialItem(1621, new Range(1, 2), 0.25)));
        LootTableDAO.getInstance().create(coins);
        LootTableDAO.getInstance().create(gems);
        ItemContainerContextDAO.getInstance().create(new LootContainerContext("Casket", "A locked casket", LootContainerType.ITEM, 100, 0));
        // The weight map's keys are the ids 1 and 2 of the tables created above, weighted 3.0 and
        // 1.0.
        ItemLootContainerDAO.getInstance().create(new WeightedLootTableContainer(100, Map.of(1, 3.0, 2, 1.0)));

        // The producer is picked by type, so ITEM here must match the type stored with the
        // context.
        LootContainerContext context = LootContainerContextProducer.getInstance(LootContainerType.ITEM).get(100);
        System.out.println("Context " + context.getContainerId() + ": " + context.getName() + " (" + context.getInfo() + "), type " + context.getType());

        WeightedLootTableContainer container = LootContainerLoader.getInstance().getLootContainer(100, LootContainerType.ITEM);
        System.out.println("Container " + container.getId() + " weights (table id=weight): " + container.getWeightMap());

        // Only one value is taken from getLootTables, so a single table is printed.
        LootTable drawn = container.getLootTables().next();
        System.out.println("Drawn table " + drawn.getTableId() + ":");
        for (PotentialItem item : drawn.getPotentialItems()) {
            System.out.println("  item " + item.getItemId() + " x " + item.getPotentialAmount().getMin() + ".." + item.getPotentialAmount().getMax() + ", roll " + item.getRoll());
        }

        // Deletion runs in reverse of creation order, container first and tables last.
        ItemLootContainerDAO.getInstance().delete(container);
        ItemContainerContextDAO.getInstance().delete(context);
        LootTableDAO.getInstance().delete(coins);
        LootTableDAO.getInstance().delete(gems);
    }
}
