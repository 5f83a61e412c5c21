-- Sequences that native SQL in the program calls (the entity mappings can't declare them).
CREATE SEQUENCE IF NOT EXISTS SEQ_SRH_VALORLANCADO_IDAGRUPO;
CREATE SEQUENCE IF NOT EXISTS SRH_MOVVERBAALT_IDAGRUPADOR;
-- The kinds of person of the shared registry, by the codes of TpPessoaType (1 natural, 2 legal):
-- every person saved here refers to one of them.
INSERT INTO TIPOPESSOA (CODTIPOPESSOA) VALUES (1), (2) ON CONFLICT DO NOTHING;
-- Columns widened after their table was first created: the mappings' update does not change a
-- column's type, so older databases keep them as VARCHAR(255) (on TEXT columns this changes nothing).
ALTER TABLE IF EXISTS SRH_ESOCIALPERIODICO ALTER COLUMN RETORNO TYPE TEXT;
ALTER TABLE IF EXISTS SRH_ESOCIALREABERTURAFECHAMENTO ALTER COLUMN RETORNO TYPE TEXT;
ALTER TABLE IF EXISTS SRH_SIRCCONSULTAPESSOAPUBLICA ALTER COLUMN INFORMACOES TYPE TEXT;
