/*
 * Stand-in for the game's server, for running and testing the client here; it is not the game's
 * server. It answers every path the client calls under /ver1 (see the cases in handle), reading
 * and writing the client's own DTO classes with libGDX's Json as the client does, and keeps
 * everything in memory. Its object catalog, a new player's base and the credits come from
 * catalog.json beside it. Every non-empty reply ends with four characters that the client's
 * NetworkHelpG.GetResult() drops. The request line is read as sent (paths are not encoded and may
 * hold spaces or a literal \0), hence the plain socket loop.
 * Start: java standin.Standin PORT [CATALOG] [HOST]. HOST (default 127.0.0.1) is this machine as
 * the client reaches it: /GV/ names it as the main host (srv) and as the chat host (csrv), so that
 * chat goes to the IRC server run here.
 */
package standin;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter.OutputType;
import com.pritelor.demoOne.domainobjects.*;
import com.pritelor.demoOne.enums.*;

import java.io.*;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;

public class Standin {
    public static final String Z = "00000000-0000-0000-0000-000000000000", TRAILER = "####";
    static final long STEP = 15000, REPEAT_ATTACK = 10 * 60000;
    static final int TEAM_SIZE = 50;

    /** What catalog.json holds. */
    public static class Data {
        public ObjectMapListDTO catalog;
        public Array<BaseObjectDTO> start;
        public int gold, oil, jet;
        public CreditsDTO credits;
    }

    final Json json = new Json(OutputType.json), full = new Json(OutputType.json);
    final Data data;
    final String host, gameID = UUID.randomUUID().toString();
    final Map<String, PlayerDTO> players = new LinkedHashMap<>();
    final Map<String, TeamDTO> teams = new LinkedHashMap<>();
    final Map<String, ReplayDTO> replays = new HashMap<>();
    final Map<String, List<NoticeDTO>> notices = new HashMap<>(); // player ID, team ID or gameID -> newest first
    final Map<String, Long> collected = new HashMap<>(); // miner ID -> time of its last collection
    final Map<String, Long> attacks = new HashMap<>(); // "attacker>defender" code -> time of the last battle
    final Random random = new Random();
    final long started = System.currentTimeMillis();
    long lastStamp;
    String version = "1m", status = "n"; // the client version that /GV/ asks for; "n" unless under maintenance
    ServerSocket server;

    public Standin(String catalogPath, String host) throws IOException {
        full.setUsePrototypes(false);
        data = json.fromJson(Data.class, new String(Files.readAllBytes(Paths.get(catalogPath)), StandardCharsets.UTF_8));
        this.host = host;
    }

    public static void main(String[] args) throws Exception {
        Standin s = new Standin(args.length > 1 ? args[1] : "stubs/standin/catalog.json", args.length > 2 ? args[2] : "127.0.0.1");
        System.out.println("stand-in game server on port " + s.start(Integer.parseInt(args[0])));
        Thread.currentThread().join();
    }

    /** Listens on the port (0 = any free one) and returns it. */
    public int start(int port) throws IOException {
        server = new ServerSocket(port);
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    new Thread(() -> serve(s)).start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "standin");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    void serve(Socket s) {
        try (Socket c = s) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b, last = 0; last != 0x0d0a0d0a && (b = in.read()) >= 0; last = last << 8 | b) head.write(b);
            String[] lines = head.toString("UTF-8").split("\r\n");
            String line = lines[0];
            int length = 0;
            for (String l : lines)
                if (l.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(l.substring(15).trim());
            byte[] body = new byte[length];
            for (int off = 0, r; off < length && (r = in.read(body, off, length - off)) > 0; off += r) ;
            // method before the first space, HTTP version after the last, the path as sent between
            String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
            String reply = handle(target, new String(body, StandardCharsets.UTF_8));
            byte[] out = (reply.isEmpty() ? "" : reply + TRAILER).getBytes(StandardCharsets.UTF_8);
            OutputStream o = c.getOutputStream();
            o.write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + out.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            o.write(out);
            o.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Answers one request; the path is split on '/', and its last field takes any further '/'. */
    public synchronized String handle(String target, String body) {
        String path = target.startsWith("/ver1/") ? target.substring(6) : target;
        String[] a = path.split("/", -1);
        String cmd = a[0];
        PlayerDTO me = a.length > 1 ? players.get(a[1]) : null;
        if (me != null) settle(me);
        switch (cmd) {
            case "GV": {
                LoginDTO d = new LoginDTO();
                d.r = "lobby"; d.m = ""; d.s = status; d.h = ""; d.v = version; d.bsrv = "";
                d.srv = "http://" + host + ":" + server.getLocalPort();
                d.csrv = host;
                d.list = new Array<>();
                return json.toJson(d);
            }
            case "OL":
                return arg(a, 2).equals(data.catalog.ver) ? "cached" : json.toJson(data.catalog);
            case "P":
                return me == null ? "F" : json.toJson(own(me));
            case "WP":
                return json.toJson(own(newPlayer(json.fromJson(PlayerDTO.class, body))));
            case "PKC": {
                PlayerDTO p = byCode(arg(a, 2).trim());
                return p != null && p.PRIVATE_KEY.equals(tail(a, 3).trim()) ? json.toJson(own(p)) : "null";
            }
            case "GPR": {
                RankingListsDTO r = new RankingListsDTO();
                RankingListDTO l = new RankingListDTO();
                l.n = "Ranking";
                int i = 0;
                for (PlayerDTO p : ranked()) {
                    if (++i > 50) break;
                    RankingDTO d = new RankingDTO();
                    d.Name = p.Name; d.Race = p.Race; d.type = "p"; d.rank = i; d.Code = p.Code;
                    l.ranklst.add(d);
                }
                r.lst = Array.with(l);
                List<TeamDTO> ts = new ArrayList<>(teams.values());
                ts.sort((x, y) -> teamScore(y) - teamScore(x));
                RankingListDTO tl = new RankingListDTO();
                tl.n = "Team_Ranking";
                for (TeamDTO t : ts.subList(0, Math.min(50, ts.size()))) {
                    RankingDTO d = new RankingDTO();
                    d.Name = t.Name; d.Race = t.Race; d.type = "t"; d.rank = teamRank(t);
                    d.Code = t.ID; // the client opens a team's row with /GR/ and this
                    tl.ranklst.add(d);
                }
                if (tl.ranklst.size > 0) r.lst.add(tl); // after the players', which the start-up shows
                r.verID = version(r);
                return r.verID.equals(arg(a, 2)) ? "cached" : json.toJson(r);
            }
            case "PN":
                return noticeList(arg(a, 1), NoticeListType.player, tail(a, 2), null);
            case "GRN":
                return noticeList(arg(a, 2), NoticeListType.team, tail(a, 3), null);
            case "GGRN":
                return noticeList(gameID, NoticeListType.game, tail(a, 3), gameID);
            case "VP":
            case "VPS": {
                PlayerDTO p = byCode(tail(a, 2).trim());
                if (p == null) return "null";
                PlayerDTO v = view(p);
                if (cmd.equals("VPS") && p == me) v.PRIVATE_KEY = p.PRIVATE_KEY;
                return json.toJson(v);
            }
            case "B":
                return me == null ? Z : buy(me, spec(arg(a, 2)));
            case "U":
                return me == null ? Z : upgrade(me, spec(arg(a, 2)), object(me, tail(a, 3)));
            case "WOL": {
                ObjectPositionDTO d = json.fromJson(ObjectPositionDTO.class, body);
                if (me != null && d != null && d.NewPositions != null)
                    for (BaseObjectDTO n : d.NewPositions) {
                        BaseObjectDTO o = object(me, n.ID);
                        if (o != null) { o.x = n.x; o.y = n.y; }
                    }
                return "OK";
            }
            case "R": {
                BaseObjectDTO o = me == null ? null : object(me, tail(a, 2));
                if (o != null && o.Type != ObjectType.flag) {
                    me.BaseObjectList.removeValue(o, true);
                    for (int i = me.WorkList.size - 1; i >= 0; i--)
                        if (o.ID.equals(me.WorkList.get(i).ObjectID)) me.WorkList.removeIndex(i);
                }
                return "OK";
            }
            case "AC":
                return full.toJson(collect(me, me == null ? null : object(me, tail(a, 2))));
            case "RPL": {
                PlayerListDTO l = new PlayerListDTO();
                l.players = new ArrayList<>();
                if (me == null) return json.toJson(l);
                List<PlayerDTO> others = new ArrayList<>(players.values());
                others.remove(me);
                Collections.shuffle(others, random);
                for (PlayerDTO p : others.subList(0, Math.min(8, others.size()))) {
                    PlayerDTO v = new PlayerDTO();
                    v.Code = p.Code; v.Name = p.Name; v.Race = p.Race; v.TeamName = p.TeamName; v.TeamID = p.TeamID;
                    v.Rnk = rank(p); v.score = p.score;
                    l.players.add(v);
                }
                if (me.EarnedCurrency >= 100) me.EarnedCurrency -= 100;
                return json.toJson(l);
            }
            case "GL": {
                TeamListDTO l = new TeamListDTO();
                l.TeamList = new ArrayList<>();
                String filter = tail(a, 3);
                for (TeamDTO t : teams.values())
                    if (filter.equals("\\0") || t.Name.toLowerCase().contains(filter.toLowerCase())) {
                        TeamDetailsDTO d = new TeamDetailsDTO();
                        d.ID = t.ID; d.Name = t.Name; d.Race = t.Race; d.status = t.status; d.OwnerName = t.OwnerName;
                        l.TeamList.add(d);
                    }
                l.Version = version(l);
                return l.Version.equals(arg(a, 2)) ? "cached" : json.toJson(l);
            }
            case "GR": {
                TeamDTO t = teams.get(tail(a, 1));
                if (t != null) t.rank = teamRank(t);
                return t == null ? "null" : json.toJson(t);
            }
            case "WG":
                return newTeam(json.fromJson(TeamDTO.class, body));
            case "GAC": {
                String code = tail(a, 2).trim();
                TeamDTO t = null;
                for (TeamDTO x : teams.values()) if (x.Code.equalsIgnoreCase(code)) t = x;
                return join(me, t);
            }
            case "GA":
                return join(me, teams.get(tail(a, 2)));
            case "GSP": {
                TeamDTO t = me == null ? null : teams.get(me.TeamID);
                TeamStatusType st = enumValue(TeamStatusType.class, tail(a, 2));
                if (t == null || st == null || role(t, me.Code) > TeamRoleType.admin.ordinal()) return "False";
                t.status = st;
                return "True";
            }
            case "GMU": {
                TeamDTO t = teams.get(arg(a, 2));
                TeamInfoDTO m = t == null ? null : member(t, arg(a, 3));
                TeamRoleType r = enumValue(TeamRoleType.class, tail(a, 4));
                if (me == null || m == null || r == null) return "False";
                int mine = role(t, me.Code);
                if (mine > TeamRoleType.admin.ordinal() || mine >= role(t, m.PlayerCode) || mine > r.ordinal()) return "False";
                m.TeamRank = r.name();
                if (r == TeamRoleType.owner) { // handing the team over
                    member(t, me.Code).TeamRank = TeamRoleType.admin.name();
                    t.OwnerCode = m.PlayerCode; t.OwnerName = m.Name;
                }
                notice(t.ID, NoticeType.trole, m.PlayerCode, m.Name, m.PlayerCode);
                return "True";
            }
            case "GRU": {
                TeamDTO t = teams.get(arg(a, 2));
                TeamInfoDTO m = t == null ? null : member(t, tail(a, 3));
                if (me == null || m == null) return "False";
                boolean self = m.PlayerCode.equals(me.Code);
                int mine = role(t, me.Code);
                if (!self && (mine > TeamRoleType.admin.ordinal() || mine >= role(t, m.PlayerCode))) return "False";
                leave(t, m);
                PlayerDTO p = byCode(m.PlayerCode);
                if (!self) notice(p.ID, NoticeType.tkc, me.Code, me.Name, me.Code);
                notice(t.ID, self ? NoticeType.tq : NoticeType.tkc, m.PlayerCode, m.Name, m.PlayerCode);
                return "True";
            }
            case "BR": {
                PlayerDTO d = byCode(tail(a, 2).trim());
                if (me == null || d == null) return "F";
                if (practice(me, d)) return "OKF";
                Long last = attacks.get(me.Code + ">" + d.Code);
                return last != null && System.currentTimeMillis() - last < REPEAT_ATTACK ? "NOF" : "OK";
            }
            case "WA":
                return me == null ? "null" : json.toJson(battle(me, json.fromJson(BattleListDTO.class, body)));
            case "RP": {
                ReplayDTO r = replays.get(tail(a, 2));
                return r == null ? "null" : json.toJson(r);
            }
            case "CR":
                return json.toJson(data.credits);
            case "ADMINCODES": {
                String c = java.net.URLDecoder.decode(tail(a, 2), StandardCharsets.UTF_8).trim(); // as curl sends it: "version%201n"
                if (c.equals("server"))
                    return "stand-in game server, up " + (System.currentTimeMillis() - started) / 1000 + " s, "
                            + players.size() + " players, " + teams.size() + " teams, host " + host;
                if (c.startsWith("news ")) {
                    notice(gameID, NoticeType.news, "", c.substring(5), "");
                    return "posted";
                }
                if (c.startsWith("version ") || c.startsWith("maintenance ")) { // e.g. "version 2m", "maintenance on"
                    if (c.startsWith("version ")) version = c.substring(8).trim();
                    else status = c.endsWith(" on") ? "m" : "n";
                    return c;
                }
                return "unknown command: " + c;
            }
            case "WE":
                System.err.println("client error (" + arg(a, 1) + "): " + body);
                return "OK";
            default:
                return "";
        }
    }

    static String arg(String[] a, int i) {
        return i < a.length ? a[i] : "";
    }

    static String tail(String[] a, int i) {
        return i < a.length ? String.join("/", Arrays.copyOfRange(a, i, a.length)) : "";
    }

    static <E extends Enum<E>> E enumValue(Class<E> type, String name) {
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    String version(Object o) {
        return Integer.toHexString(json.toJson(o).hashCode());
    }

    /** A new six-character code, told apart from every player, team and replay code. */
    String newCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(chars.charAt(random.nextInt(chars.length())));
            String c = b.toString();
            if (byCode(c) == null && !replays.containsKey(c) && teams.values().stream().noneMatch(t -> t.Code.equals(c))) return c;
        }
    }

    /** A 14-digit time like the client's first notice time stamp (yyMMddHHmmss and 1/100 s), strictly rising. */
    String stamp() {
        long now = System.currentTimeMillis();
        long t = Long.parseLong(new SimpleDateFormat("yyMMddHHmmss").format(new Date(now))) * 100 + now % 1000 / 10;
        lastStamp = Math.max(lastStamp + 1, t);
        return Long.toString(lastStamp);
    }

    static String iso(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }

    ObjectMapSpecDTO spec(String tID) {
        for (ObjectMapSpecDTO s : data.catalog.objs) if (s.tID.equals(tID)) return s;
        return null;
    }

    PlayerDTO byCode(String code) {
        for (PlayerDTO p : players.values()) if (p.Code.equals(code)) return p;
        return null;
    }

    static BaseObjectDTO object(PlayerDTO p, String id) {
        for (BaseObjectDTO o : p.BaseObjectList) if (o.ID.equals(id)) return o;
        return null;
    }

    List<PlayerDTO> ranked() {
        List<PlayerDTO> l = new ArrayList<>(players.values());
        l.sort((x, y) -> y.score - x.score);
        return l;
    }

    int rank(PlayerDTO p) {
        return ranked().indexOf(p) + 1;
    }

    /** The player as its owner gets it. */
    PlayerDTO own(PlayerDTO p) {
        p.Rnk = rank(p);
        return p;
    }

    /** Another player as others see it: no ID, key, minions or work in progress. */
    PlayerDTO view(PlayerDTO p) {
        PlayerDTO v = json.fromJson(PlayerDTO.class, json.toJson(own(p)));
        v.ID = null; v.PRIVATE_KEY = null; v.ircusername = null;
        v.GroupObjectList = new Array<>();
        v.WorkList = new Array<>();
        return v;
    }

    PlayerDTO newPlayer(PlayerDTO in) {
        PlayerDTO p = new PlayerDTO();
        p.ID = UUID.randomUUID().toString();
        p.Code = newCode();
        p.PRIVATE_KEY = String.format("%06d", random.nextInt(1000000));
        p.Name = in.Name; p.Race = in.Race; p.Lang = in.Lang;
        // the chat shows what follows the -; an IRC nick starts with a letter, ngircd.conf allows 31 characters
        p.ircusername = "p" + p.Code + "-" + p.Name.replaceAll("\\W", "_");
        p.ircusername = p.ircusername.substring(0, Math.min(31, p.ircusername.length()));
        p.TeamID = Z; p.TeamName = "";
        p.BaseObjectList = new Array<>();
        p.GroupObjectList = new Array<>();
        p.WorkList = new Array<>();
        p.CommonCurrency = data.gold; p.EarnedCurrency = data.oil; p.RareCurrency = data.jet;
        for (BaseObjectDTO s : data.start) {
            BaseObjectDTO o = newObject(spec(s.tID));
            o.x = s.x; o.y = s.y;
            p.BaseObjectList.add(o);
        }
        players.put(p.ID, p);
        return p;
    }

    BaseObjectDTO newObject(ObjectMapSpecDTO s) {
        BaseObjectDTO o = new BaseObjectDTO();
        o.ID = UUID.randomUUID().toString();
        o.tID = s.tID; o.Type = s.typ; o.level = s.lvl;
        collected.put(o.ID, System.currentTimeMillis());
        return o;
    }

    /** Queues work on an object; minions are trained one after another. */
    void work(PlayerDTO p, ObjectMapSpecDTO s, String objectID) {
        long from = System.currentTimeMillis();
        if (s.ctyp == ObjectClassificationType.NPC)
            for (WorkObjectDTO w : p.WorkList)
                if (spec(w.tID).ctyp == ObjectClassificationType.NPC) from = Math.max(from, w.clienttimestampLong);
        WorkObjectDTO w = new WorkObjectDTO();
        w.ObjectID = objectID; w.tID = s.tID; w.Type = s.typ; w.level = s.lvl;
        w.WorkType = s.ctyp == ObjectClassificationType.NPC ? WorkInProgressType.creating : WorkInProgressType.building;
        w.clienttimestampLong = from + s.ti * STEP;
        w.servertimestamp = iso(w.clienttimestampLong);
        w.IntervalCountdown = s.ti;
        p.WorkList.add(w);
        collected.put(objectID, w.clienttimestampLong);
    }

    /** Ends the work whose time has come (a trained minion joins its group) and counts down the rest. */
    void settle(PlayerDTO p) {
        long now = System.currentTimeMillis();
        for (int i = p.WorkList.size - 1; i >= 0; i--) {
            WorkObjectDTO w = p.WorkList.get(i);
            if (w.clienttimestampLong > now) {
                w.IntervalCountdown = (int) ((w.clienttimestampLong - now + STEP - 1) / STEP);
                continue;
            }
            p.WorkList.removeIndex(i);
            if (w.WorkType != WorkInProgressType.creating) continue;
            GroupObjectDTO g = null;
            for (GroupObjectDTO x : p.GroupObjectList) if (x.baseObject.tID.equals(w.tID)) g = x;
            if (g == null) {
                g = new GroupObjectDTO();
                g.baseObject = new BaseObjectDTO();
                g.baseObject.ID = w.ObjectID; g.baseObject.tID = w.tID; g.baseObject.Type = w.Type; g.baseObject.level = w.level;
                p.GroupObjectList.add(g);
            }
            g.count++;
        }
    }

    boolean pay(PlayerDTO p, ObjectMapSpecDTO s) {
        if (p.CommonCurrency < s.cst || p.EarnedCurrency < s.ocst) return false;
        p.CommonCurrency -= s.cst;
        p.EarnedCurrency -= s.ocst;
        return true;
    }

    static boolean forSale(ObjectMapSpecDTO s) {
        if (s.reqs != null) for (ObjectMapSpecRequirementsDTO r : s.reqs) if (r.typ != ObjectMapSpecRequirementType.olvl) return false;
        return true;
    }

    /** /B/: a root catalog item; a minion is only queued, anything else is placed at 0,0 until /WOL/. */
    String buy(PlayerDTO p, ObjectMapSpecDTO s) {
        if (s == null || !s.ptID.equals("") || !forSale(s) || !pay(p, s)) return Z;
        if (s.ctyp == ObjectClassificationType.NPC) {
            String id = UUID.randomUUID().toString();
            work(p, s, id);
            return id;
        }
        BaseObjectDTO o = newObject(s);
        p.BaseObjectList.add(o);
        if (s.ti > 0) work(p, s, o.ID);
        return o.ID;
    }

    /** /U/: the object becomes the child catalog item, keeping its ID. */
    String upgrade(PlayerDTO p, ObjectMapSpecDTO s, BaseObjectDTO o) {
        if (s == null || o == null || !s.ptID.equals(o.tID) || !pay(p, s)) return Z;
        o.tID = s.tID; o.Type = s.typ; o.level = s.lvl;
        if (s.ti > 0) work(p, s, o.ID);
        return o.ID;
    }

    /** /AC/: what a miner made (av a minute) since its last collection, up to the free storage. */
    ResourceAccValueDTO collect(PlayerDTO p, BaseObjectDTO o) {
        ResourceAccValueDTO r = new ResourceAccValueDTO();
        long now = System.currentTimeMillis();
        r.type = o == null ? ObjectType.unknown : o.Type;
        r.expirationdate = iso(now);
        if (r.type != ObjectType.well && r.type != ObjectType.storage) return r;
        ObjectMapSpecDTO s = spec(o.tID);
        boolean gold = r.type == ObjectType.well;
        int cap = 0;
        for (BaseObjectDTO b : p.BaseObjectList)
            if (b.Type == ObjectType.flag || b.Type == (gold ? ObjectType.goldstorage : ObjectType.oilstorage)) cap += spec(b.tID).av;
        long since = collected.getOrDefault(o.ID, now);
        if (since > now) return r; // still being built
        int have = gold ? p.CommonCurrency : p.EarnedCurrency;
        r.value = (int) Math.max(0, Math.min(s.av * (now - since) / 60000, cap - have));
        if (gold) p.CommonCurrency += r.value;
        else p.EarnedCurrency += r.value;
        collected.put(o.ID, now);
        r.expirationdate = iso(now + s.arr * STEP);
        return r;
    }

    static boolean practice(PlayerDTO a, PlayerDTO d) {
        return a == d || (!a.TeamID.equals(Z) && a.TeamID.equals(d.TeamID));
    }

    /**
     * /WA/: each deployed minion (one taken from the attacker's groups) deals its attack for every
     * tick it stood on the field; the defender's buildings resist with their health and their
     * attack over the whole battle. Damage gives the flags (one per 20 %) and the loot (up to half
     * the defender's gold and oil); a practice fight moves nothing.
     */
    BattleResultsDTO battle(PlayerDTO me, BattleListDTO in) {
        PlayerDTO d = byCode(in.PlayerCode);
        if (d == null) return null;
        settle(d);
        int end = 0;
        for (BattleSequenceDTO s : in.list) end = Math.max(end, s.c);
        long attack = 0, defence = 0;
        for (BattleSequenceDTO s : in.list) {
            ObjectMapSpecDTO spec = s.T == null ? null : spec(s.T);
            if (spec == null || spec.ctyp != ObjectClassificationType.NPC) continue;
            for (GroupObjectDTO g : me.GroupObjectList)
                if (g.baseObject.tID.equals(s.T) && g.count > 0) {
                    g.count--;
                    attack += (long) spec.ap * (end - s.c + 1);
                    break;
                }
        }
        for (BaseObjectDTO b : d.BaseObjectList) {
            ObjectMapSpecDTO spec = spec(b.tID);
            defence += spec.hp + (long) spec.ap * end;
        }
        BattleResultsDTO r = new BattleResultsDTO();
        r.DamagePercent = (int) Math.min(100, 100 * attack / Math.max(1, defence));
        r.flagcount = r.DamagePercent / 20;
        ReplayDTO replay = new ReplayDTO();
        replay.player2 = view(d); // the defender's base as it stood
        if (!practice(me, d)) {
            r.commoncurrency = r.commoncurrencydefence = d.CommonCurrency * r.DamagePercent / 200;
            r.commonrecources = r.commonrecourcesdefence = d.EarnedCurrency * r.DamagePercent / 200;
            d.CommonCurrency -= r.commoncurrency;
            d.EarnedCurrency -= r.commonrecources;
            me.CommonCurrency += r.commoncurrency;
            me.EarnedCurrency += r.commonrecources;
            me.score += r.flagcount;
            d.score = Math.max(0, d.score - r.flagcount);
            attacks.put(me.Code + ">" + d.Code, System.currentTimeMillis());
        }
        r.ReplayCode = newCode();
        replay.battledate = iso(System.currentTimeMillis());
        replay.Code = r.ReplayCode;
        replay.player1code = me.Code;
        replay.player1name = me.Name;
        replay.battle = in;
        replay.results = json.fromJson(BattleResultsDTO.class, json.toJson(r));
        replays.put(r.ReplayCode, replay);
        if (d != me) {
            NoticeDTO n = notice(d.ID, r.flagcount > 0 ? NoticeType.dls : NoticeType.dwn, r.ReplayCode, me.Name, me.Code);
            n.c = r.commoncurrency;
            n.r = r.commonrecources;
        }
        r.player = own(me);
        return r;
    }

    NoticeDTO notice(String to, NoticeType type, String code, String msg, String code2) {
        NoticeDTO n = new NoticeDTO();
        n.type = type; n.code = code; n.msg = msg; n.code2 = code2; n.time = stamp();
        notices.computeIfAbsent(to, k -> new ArrayList<>()).add(0, n);
        return n;
    }

    /** The notices of one player, team or the game that are newer than the client's time stamp. */
    String noticeList(String of, NoticeListType type, String since, String id) {
        long after;
        try {
            after = Long.parseLong(since.trim());
        } catch (NumberFormatException e) {
            after = 0;
        }
        NoticeListDTO l = new NoticeListDTO();
        l.ID = id; l.type = type; l.timestamp = stamp();
        l.list = new ArrayList<>();
        for (NoticeDTO n : notices.getOrDefault(of, Collections.emptyList()))
            if (Long.parseLong(n.time) > after) l.list.add(n);
        return json.toJson(l);
    }

    static TeamInfoDTO member(TeamDTO t, String code) {
        for (TeamInfoDTO m : t.members) if (m.PlayerCode.equals(code)) return m;
        return null;
    }

    /** A member's role as a TeamRoleType ordinal (owner 0 … guest 4); 99 for a stranger. */
    static int role(TeamDTO t, String code) {
        TeamInfoDTO m = member(t, code);
        return m == null ? 99 : TeamRoleType.valueOf(m.TeamRank).ordinal();
    }

    int teamRank(TeamDTO t) {
        int mine = teamScore(t), rank = 1;
        for (TeamDTO x : teams.values()) if (teamScore(x) > mine) rank++;
        return rank;
    }

    int teamScore(TeamDTO t) {
        int s = 0;
        for (TeamInfoDTO m : t.members) s += byCode(m.PlayerCode).score;
        return s;
    }

    String newTeam(TeamDTO in) {
        PlayerDTO owner = in == null ? null : byCode(in.OwnerCode);
        if (owner == null || !owner.TeamID.equals(Z) || in.Name == null || in.Name.trim().isEmpty()) return Z;
        TeamDTO t = new TeamDTO();
        t.ID = UUID.randomUUID().toString();
        t.Code = newCode();
        t.Name = in.Name; t.Race = owner.Race; t.status = TeamStatusType.open;
        t.OwnerCode = owner.Code; t.OwnerName = owner.Name;
        t.members = new ArrayList<>();
        teams.put(t.ID, t);
        addMember(t, owner, TeamRoleType.owner);
        return t.ID;
    }

    void addMember(TeamDTO t, PlayerDTO p, TeamRoleType r) {
        TeamInfoDTO m = new TeamInfoDTO();
        m.PlayerCode = p.Code; m.Name = p.Name; m.Race = p.Race; m.TeamRank = r.name();
        t.members.add(m);
        p.TeamID = t.ID;
        p.TeamName = t.Name;
    }

    String join(PlayerDTO p, TeamDTO t) {
        if (p == null || t == null || !p.TeamID.equals(Z)) return "invalid";
        if (t.status != TeamStatusType.open) return t.status.name();
        if (t.members.size() >= TEAM_SIZE) return "full";
        addMember(t, p, TeamRoleType.regular);
        notice(t.ID, NoticeType.jn, p.Code, p.Name, p.Code);
        return "complete";
    }

    /** Takes a member out; the next member takes over a team its owner left, an empty team ends. */
    void leave(TeamDTO t, TeamInfoDTO m) {
        t.members.remove(m);
        PlayerDTO p = byCode(m.PlayerCode);
        p.TeamID = Z;
        p.TeamName = "";
        if (t.members.isEmpty()) teams.remove(t.ID);
        else if (m.PlayerCode.equals(t.OwnerCode)) {
            TeamInfoDTO next = t.members.get(0);
            next.TeamRank = TeamRoleType.owner.name();
            t.OwnerCode = next.PlayerCode; t.OwnerName = next.Name;
        }
    }
}
