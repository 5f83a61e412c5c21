package es.solbetra.types;

/**
 * Condição de ingresso do trabalhador imigrante (condIng do eSocial); o ordinal é o código do
 * leiaute.
 */
public enum TpPessoaFisicaCondicaoIngressoType {
	/**
	 * Ordinal 0 is unset; REFUGIADO is code 1 and OUTRA_CONDICAO code 7.
	 */
	NAO_ENUMERADO,
	REFUGIADO,
	SOLICITANTE_REFUGIO,
	REUNIAO_FAMILIAR,
	ACORDO_MERCOSUL,
	DEPENDENTE_AGENTE_DIPLOMATICO,
	TRATADO_BRASIL_PORTUGAL,
	OUTRA_CONDICAO;
}
