/*
 * RAIS admission types, each holding a layout code and a label. The codes run from 0 to 9 and
 * match each ordinal. One helper turns every type except NAO_ENUMERADO into "code - label" select
 * options.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Tipo de admissão da RAIS; o ordinal é o código do leiaute, e NAO_ENUMERADO (0) quer dizer não
 * informado.
 */
public enum TpAdmissaoRaisType {
	/**
	 * NAO_ENUMERADO keeps code 0 and an empty label. It stays in the enum so that ordinal and code
	 * remain equal for the entries after it.
	 */
	NAO_ENUMERADO(0, ""),
	PRIMEIRO_EMPREGO(1, "Admissão de empregado no primeiro emprego"),
	REEMPREGO(2, "Admissão de empregado com emprego anterior (reemprego)"),
	TRANSFERENCIA_COM_ONUS(3, "Transferência de empregado oriundo de estabelecimento da mesma empresa ou de outra empresa, com ônus para a cedente"),
	TRANSFERENCIA_SEM_ONUS(4, "Transferência de empregado oriundo de estabelecimento da mesma empresa ou de outra empresa, sem ônus para a cedente"),
	REINTEGRACAO(5, "Reintegração"),
	RECONDUCAO(6, "Recondução (servidor público)"),
	REVERSAO_READAPTACAO(7, "Reversão ou readaptação"),
	REQUISICAO(8, "Requisição"),
	EXERCICIO_PROVISORIO(9, "Exercício provisório ou exercício descentralizado de servidor oriundo do mesmo órgão/entidade ou de outro órgão/entidade");

	private final Integer codigo;
	private final String descricao;

	private TpAdmissaoRaisType(Integer codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	/**
	 * Builds the options in declaration order, so they come out by code from 1 to 9.
	 */
	public static List<OpcaoParaSelect> getOpcoesCodigoEDescricaoConcatenadosSemNaoEnumerado() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpAdmissaoRaisType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				// The key is the constant name, and the text reads, for example, "5 -
				// Reintegração".
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.codigo + " - " + tipo.descricao));
			}
		}
		return opcoes;
	}
}
