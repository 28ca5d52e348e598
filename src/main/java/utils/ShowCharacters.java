package utils;

/**
 * The texts HealthActivity shows: one for each title of the matching fragment, in its order.
 */
public class ShowCharacters {

    /** ContraceptionFragement: 安全期避孕安全吗？, 避孕方法大全. */
    public static String[] nameby = {
            "安全期避孕并不完全可靠。排卵日会受情绪、疾病和环境影响而提前或推后，月经不规律时更难推算，最好同时采用其他避孕方法。",
            "常用的避孕方法有避孕套、短效口服避孕药、宫内节育器和皮下埋植等。避孕套还能减少性病传播，紧急避孕药只能偶尔使用。" };

    /** SlimmingFragement: 饮食原则, 运动减肥. */
    public static String[] namejf = {
            "定时定量，少吃油炸和甜食，多吃蔬菜、水果和粗粮，保证足够的蛋白质，多喝水，晚饭不要吃得太饱。",
            "每周坚持三到五次有氧运动，如快走、慢跑、游泳和骑车，每次三十分钟以上，再配合适量的力量练习。" };

    /** XbfzFragement: 防护性病, 性病的传染途径, 性病的种类. */
    public static String[] namexbfz = {
            "洁身自爱，固定性伴侣，每次性生活都正确使用避孕套，不共用毛巾和剃须刀，有可疑症状及早到正规医院检查。",
            "性病主要通过性接触传染，也可经血液、母婴以及接触被污染的衣物和用具等间接传染。",
            "常见的性病有淋病、梅毒、尖锐湿疣、生殖器疱疹、非淋菌性尿道炎和艾滋病等。" };
}
