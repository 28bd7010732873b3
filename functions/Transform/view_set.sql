-- (Re)creates the training set kdd_ent and the test set kdd_pru from the table.
-- opcion 1: both hold every row; 2: valor % of the rows, chosen at random, form kdd_pru and the
-- rest kdd_ent; 3: valor rows chosen at random form kdd_ent and the rest kdd_pru (kdd_ent again
-- when none remain).
CREATE OR REPLACE FUNCTION view_set(tabla text, opcion int, valor int)
RETURNS void AS $$
DECLARE
    total bigint;
    elegidas tid[];
    destino text := CASE WHEN opcion = 2 THEN 'kdd_pru' ELSE 'kdd_ent' END;
    resto text := CASE WHEN opcion = 2 THEN 'kdd_ent' ELSE 'kdd_pru' END;
BEGIN
    DROP TABLE IF EXISTS kdd_ent;
    DROP TABLE IF EXISTS kdd_pru;
    IF opcion = 1 THEN
        EXECUTE format('CREATE TABLE kdd_ent AS SELECT * FROM %I', tabla);
        EXECUTE format('CREATE TABLE kdd_pru AS SELECT * FROM %I', tabla);
    ELSE
        EXECUTE format('SELECT count(*) FROM %I', tabla) INTO total;
        EXECUTE format('SELECT array(SELECT ctid FROM %I ORDER BY random() LIMIT $1)', tabla)
            INTO elegidas
            USING CASE WHEN opcion = 2 THEN round(total * valor / 100.0) ELSE valor END;
        EXECUTE format('CREATE TABLE %I AS SELECT * FROM %I WHERE ctid = ANY (%L::tid[])', destino, tabla, elegidas);
        EXECUTE format('CREATE TABLE %I AS SELECT * FROM %I WHERE NOT ctid = ANY (%L::tid[])', resto, tabla, elegidas);
        IF opcion = 3 AND total <= valor THEN
            EXECUTE 'INSERT INTO kdd_pru SELECT * FROM kdd_ent';
        END IF;
    END IF;
    PERFORM purify('kdd_ent');
    PERFORM purify('kdd_pru');
END;
$$ LANGUAGE plpgsql;
