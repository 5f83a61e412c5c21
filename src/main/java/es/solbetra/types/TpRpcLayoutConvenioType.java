/*
 * Describes the layouts a generic complementary-pension agreement can use, each with a label and
 * two flags. getOpcoesAtivos filters on the status flag to build select options keyed by name.
 * getTiposComAbaExportacao collects the names of the layouts whose second flag enables the export
 * tab. Both methods walk values() in declaration order.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Layout do convênio de previdência complementar genérico: se ainda pode ser escolhido em novos
 * convênios (status) e se o convênio tem a aba de exportação.
 */
public enum TpRpcLayoutConvenioType {
	GENERICO("Genérico", true, false),
	PREVCOM("Prevcom Multi", true, true);

	private final String descricao;
	private final boolean status;
	private final boolean possuiAbaExportacao;

	private TpRpcLayoutConvenioType(String descricao, boolean status, boolean possuiAbaExportacao) {
		this.descricao = descricao;
		this.status = status;
		this.possuiAbaExportacao = possuiAbaExportacao;
	}

	public static List<OpcaoParaSelect> getOpcoesAtivos() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpRpcLayoutConvenioType tipo : values()) {
			// Both constants now have status true, so both are offered. Setting a status to false
			// hides that layout from the choices but keeps the constant usable.
			if (tipo.isStatus()) {
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescricao()));
			}
		}
		return opcoes;
	}

	public static List<String> getTiposComAbaExportacao() {
		List<String> tipos = new ArrayList<String>();
		for (TpRpcLayoutConvenioType tipo : values()) {
			if (tipo.isPossuiAbaExportacao()) {
				// Adds names rather than constants, so with the present flags the list is just
				// "PREVCOM".
				tipos.add(tipo.name());
			}
		}
		return tipos;
	}

	public boolean isStatus() {
		return status;
	}

	public String getDescricao() {
		return descricao;
	}

	public boolean isPossuiAbaExportacao() {
		return possuiAbaExportacao;
	}
}
