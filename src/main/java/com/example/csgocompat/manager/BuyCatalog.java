package com.example.csgocompat.manager;

import com.example.csgocompat.config.CsgoConfig;
import com.example.csgocompat.item.ModItems;
import com.example.csgocompat.util.GunUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The buy-menu catalogue: CS-style economy values + team restriction + category, mapped onto
 * Point-Blank gun registry ids.
 *
 * <p>When {@link #available()} resolves the list it drops any gun entry whose id is not a real
 * Point-Blank gun in the loaded build, logging a warning.</p>
 */
public final class BuyCatalog {

    private static final Logger LOGGER = LoggerFactory.getLogger("csgo_mc/buy");

    /** Which category tab a catalogue entry is shown under. */
    public enum Category {
        PISTOL("§ePistols"),
        SMG("§eSMGs"),
        RIFLE("§eRifles"),
        SNIPER("§eSnipers"),
        HEAVY("§eHeavy"),
        EQUIP("§eEquipment");

        public final String label;

        Category(String label) {
            this.label = label;
        }
    }

    public record Entry(String id, String name, int price, Category cat, String team, Special special) {
    }

    /** A non-gun catalogue sentinel. */
    public enum Special {
        /** Normal gun entry (delivered via {@link GunUtil#getGunItemStack}). */
        NONE,
        /** The CT defuse kit : delivered via {@link ModItems#DEFUSAL_KIT}, never via GunUtil (it is not a gun). */
        DEFUSE_KIT
    }

    /**
     * Full CS-economy catalogue INCLUDING the defuse kit. {@link #available()} filters this to the
     * entries Point-Blank actually registers, so anything missing from a particular build is hidden
     * (with a log WARN) instead of crashing the menu or producing a non-existent item.
     */
    private static final List<Entry> DEFINED = List.of(
            // --- Pistols ---
            new Entry("glock17", "Glock-18", 200, Category.PISTOL, "T", Special.NONE),
            new Entry("usp45", "USP-S", 200, Category.PISTOL, "CT", Special.NONE),
            new Entry("p30l", "P250", 300, Category.PISTOL, null, Special.NONE),
            new Entry("tti_viper", "Tec-9", 500, Category.PISTOL, "T", Special.NONE),
            new Entry("m9", "Five-SeveN", 500, Category.PISTOL, "CT", Special.NONE),
            new Entry("rhino", "R8 Revolver", 600, Category.PISTOL, null, Special.NONE),
            new Entry("deserteagle", "Desert Eagle", 700, Category.PISTOL, null, Special.NONE),
            // --- SMGs ---
            new Entry("ump45", "UMP-45", 1200, Category.SMG, null, Special.NONE),
            new Entry("vector", "Vector", 1400, Category.SMG, null, Special.NONE),
            new Entry("mp5", "MP5-SD", 1500, Category.SMG, null, Special.NONE),
            new Entry("mp7", "MP7", 1500, Category.SMG, null, Special.NONE),
            new Entry("p90", "P90", 2350, Category.SMG, null, Special.NONE),
            // --- Rifles ---
            new Entry("ak12", "Galil AR", 1800, Category.RIFLE, "T", Special.NONE),
            new Entry("ak47", "AK-47", 2700, Category.RIFLE, "T", Special.NONE),
            new Entry("scarl", "SG 553", 3000, Category.RIFLE, "T", Special.NONE),
            new Entry("hk416", "M4A1-S", 2900, Category.RIFLE, "CT", Special.NONE),
            new Entry("m4a1", "M4A4", 3100, Category.RIFLE, "CT", Special.NONE),
            new Entry("aug", "AUG", 3300, Category.RIFLE, "CT", Special.NONE),
            // --- Snipers ---
            new Entry("xm3", "SSG 08", 1700, Category.SNIPER, null, Special.NONE),
            new Entry("l96a1", "AWP", 4750, Category.SNIPER, null, Special.NONE),
            new Entry("g3", "G3SG1 / SCAR-20", 5000, Category.SNIPER, null, Special.NONE),
            // --- Heavy ---
            new Entry("m870", "Nova", 1050, Category.HEAVY, null, Special.NONE),
            new Entry("m1014", "XM1014", 2000, Category.HEAVY, null, Special.NONE),
            new Entry("m249", "M249", 5200, Category.HEAVY, null, Special.NONE),
            // --- Equipment ---
            new Entry("defuse_kit", "Defuse Kit", 400, Category.EQUIP, "CT", Special.DEFUSE_KIT)
    );

    /** Filtered list, resolved lazily on first access. */
    private static List<Entry> available = null;

    private BuyCatalog() {
    }

    /** All special entries plus the gun entries whose id is a Point-Blank gun registered in this build. */
    public static synchronized List<Entry> available() {
        if (available == null) {
            List<Entry> filtered = new ArrayList<>();
            for (Entry entry : DEFINED) {
                if (entry.special() != Special.NONE) {
                    // non-gun entries (e.g. the defuse kit item) are always offered
                    filtered.add(entry);
                    continue;
                }
                if (GunUtil.isRealGun(entry.id())) {
                    filtered.add(entry);
                } else {
                    LOGGER.warn("Buy menu: '{}' is not a Point-Blank gun in this build, hiding entry", entry.id());
                }
            }
            available = List.copyOf(filtered);
        }
        return available;
    }

    /** Lookup an entry by id (case-insensitive). */
    public static Entry byId(String id) {
        for (Entry entry : available()) {
            if (entry.id().equalsIgnoreCase(id)) {
                return entry;
            }
        }
        return null;
    }

    /** Entries purchasable by {@code team}; team-neutral entries always included. */
    public static List<Entry> forTeam(String team) {
        List<Entry> result = new ArrayList<>();
        for (Entry entry : available()) {
            if (entry.team() == null || entry.team().equals(team)) {
                result.add(entry);
            }
        }
        return result;
    }

    /** Build a fresh ItemStack of the catalogue entry's product (gun base weapon or special item). */
    public static class_1799 createProduct(Entry entry) {
        if (entry.special() == Special.DEFUSE_KIT) {
            return new class_1799(ModItems.DEFUSAL_KIT);
        }
        return GunUtil.getGunItemStack(entry.id());
    }

    /** Display copy of the product with a name/price and lore component set. */
    public static class_1799 createDisplay(Entry entry, int money) {
        class_1799 stack = createProduct(entry).method_7972();
        boolean affordable = money >= entry.price();
        String priceColor = affordable ? "§a" : "§c";
        stack.method_57379(class_9334.field_49631,
                class_2561.method_43470("§f" + entry.name() + " §7- " + priceColor + "$" + entry.price()));
        List<class_2561> lore = new ArrayList<>();
        lore.add(class_2561.method_43470("§7" + entry.cat().label.substring(2)));
        lore.add(class_2561.method_43470(affordable ? "§aClick to buy" : "§cNot enough money"));
        stack.method_57379(class_9334.field_49632, new class_9290(lore));
        return stack;
    }

    /**
     * Validate + charge + deliver, server-side. Returns true on success.
     *
     * <ul>
     *   <li>economy must be enabled, and the buy phase must be open (see {@link CsgoMatchState#canBuy}).</li>
     *   <li>team restriction enforced ({@link Entry#team()}).</li>
     *   <li>defuse kit is CT-only and unique-per-inventory.</li>
     *   <li>gun ammo is granted alongside the weapon for guns; defuse kit has no ammo.</li>
     * </ul>
     */
    public static boolean purchase(class_3222 player, String id) {
        if (player == null) {
            return false;
        }
        CsgoConfig cfg = CsgoConfig.get();
        if (!cfg.economyEnabled) {
            return false;
        }
        if (!CsgoMatchState.canBuy(player)) {
            player.method_7353(class_2561.method_43470("§c[Buy] You can only buy during buy time."), true);
            return false;
        }
        Entry entry = byId(id);
        if (entry == null) {
            player.method_7353(class_2561.method_43470("§c[Buy] Unknown item: " + id), true);
            return false;
        }
        String team = CsgoMatchState.resolveTeam(player);
        if (entry.team() != null && !entry.team().equals(team)) {
            player.method_7353(class_2561.method_43470("§c[Buy] That item is not available for your team."), true);
            return false;
        }
        // Defuse kit: CT-only (enforced by entry.team()) and unique in inventory
        if (entry.special() == Special.DEFUSE_KIT && player.method_31548()
                .method_55753(stack -> stack.method_31574(ModItems.DEFUSAL_KIT))) {
            player.method_7353(class_2561.method_43470("§c[Buy] You already own a defuse kit."), true);
            return false;
        }
        int money = EconomyState.get(player.method_5667());
        if (money < entry.price()) {
            player.method_7353(class_2561.method_43470("§c[Buy] Not enough money for " + entry.name()
                    + " §7($" + entry.price() + ")"), true);
            return false;
        }
        class_1799 product = createProduct(entry);
        if (!player.method_31548().method_7394(product)) {
            player.method_7353(class_2561.method_43470("§c[Buy] No inventory space."), true);
            return false;
        }
        // gun ammo goes in alongside the weapon (defuse kit has none)
        if (entry.special() == Special.NONE) {
            class_1799 ammo = GunUtil.getAmmoItemStack(product, entry.id(), 64);
            if (!ammo.method_7960()) {
                player.method_31548().method_7394(ammo);
            }
        }
        EconomyState.add(player.method_5667(), -entry.price());
        player.method_7353(class_2561.method_43470("§a[Buy] " + entry.name() + " §7-$" + entry.price()
                + " §7($" + EconomyState.get(player.method_5667()) + ")"), true);
        return true;
    }
}
