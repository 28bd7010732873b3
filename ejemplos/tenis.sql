-- The play-tennis data: 14 days, the weather and whether tennis was played.
-- Load it with: psql -h localhost -U postgres -d <base> -f ejemplos/tenis.sql
DROP TABLE IF EXISTS tenis;
CREATE TABLE tenis (apariencia varchar, temperatura int, humedad int, viento varchar, jugar varchar);
INSERT INTO tenis VALUES
    ('soleado', 85, 85, 'falso', 'no'),
    ('soleado', 80, 90, 'verdadero', 'no'),
    ('nublado', 83, 86, 'falso', 'si'),
    ('lluvioso', 70, 96, 'falso', 'si'),
    ('lluvioso', 68, 80, 'falso', 'si'),
    ('lluvioso', 65, 70, 'verdadero', 'no'),
    ('nublado', 64, 65, 'verdadero', 'si'),
    ('soleado', 72, 95, 'falso', 'no'),
    ('soleado', 69, 70, 'falso', 'si'),
    ('lluvioso', 75, 80, 'falso', 'si'),
    ('soleado', 75, 70, 'verdadero', 'si'),
    ('nublado', 72, 90, 'verdadero', 'si'),
    ('nublado', 81, 75, 'falso', 'si'),
    ('lluvioso', 71, 91, 'verdadero', 'no');
