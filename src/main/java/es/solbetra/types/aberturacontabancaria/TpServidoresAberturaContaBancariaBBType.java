package es.solbetra.types.aberturacontabancaria;

/**
 * Servidores incluídos no arquivo de abertura de conta do Banco do Brasil: todos, ou só os pagos
 * com recursos do FUNDEB (fontes 101 e 102).
 */
public enum TpServidoresAberturaContaBancariaBBType {
	/**
	 * No filter: every servant goes into the file.
	 */
	TODOS,
	FUNDEB;
}
