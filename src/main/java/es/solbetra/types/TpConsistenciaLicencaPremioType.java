package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Filtro da tela de processamento de licença prêmio em lote: os consistentes ou os que não
 * atingiram/perderam o direito.
 */
public enum TpConsistenciaLicencaPremioType {
	TODOS_OK("Consistentes"),
	TODOS_INCONSISTENTES("Não atingidos ou perdidos");

	private final String descricao;

	private TpConsistenciaLicencaPremioType(String descricao) {
		this.descricao = descricao;
	}

	public static List<OpcaoParaSelect> opcoesParaSelect() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpConsistenciaLicencaPremioType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
