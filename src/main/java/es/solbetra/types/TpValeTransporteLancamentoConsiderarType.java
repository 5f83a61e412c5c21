/*
 * Lists the ways a transport voucher's days are counted in a period. getOpcoesParaSelect returns
 * all four constants in declaration order as select options, using the constant name as the value
 * and the label as the text.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Como se contam os dias do vale-transporte lançado na competência.
 */
public enum TpValeTransporteLancamentoConsiderarType {
	DIAS_FIXO("Dias fixos"),
	DIAS_UTEIS("Dias úteis"),
	MES_COMERCIAL("Mês comercial"),
	MES_FECHADO("Mês fechado");

	private final String descricao;

	private TpValeTransporteLancamentoConsiderarType(String descricao) {
		this.descricao = descricao;
	}

	public static List<OpcaoParaSelect> getOpcoesParaSelect() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpValeTransporteLancamentoConsiderarType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
