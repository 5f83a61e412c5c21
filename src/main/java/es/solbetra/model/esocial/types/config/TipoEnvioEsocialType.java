/*
 * Send types, each paired with a label for the RH screen and a phase number. The two public option
 * methods both delegate to getOpcoesDaFase, which keeps only the constants whose phase matches and
 * turns them into OpcaoParaSelect entries. Adding a constant with a new phase number makes it
 * appear in neither list until a method asks for that number.
 */
package es.solbetra.model.esocial.types.config;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

public enum TipoEnvioEsocialType {
	BENEFICIARIO_APOSENTADO("Beneficiário - Aposentado", 2),
	TRABALHADOR_SEM_VINCULO_CONSELHEIRO_TUTELAR("Trabalhador sem vínculo - Conselheiro Tutelar", 2),
	TRABALHADOR_SEM_VINCULO_ESTAGIARIO("Trabalhador sem vínculo - Estagiário", 2),
	BENEFICIARIO_PENSIONISTA("Beneficiário - Pensionista", 2),
	TRABALHADOR_COM_VINCULO_COMISSIONADO("Trabalhador com vínculo - Comissionado", 2),
	TRABALHADOR_COM_VINCULO_AGENTE_POLITICO("Trabalhador com vínculo - Agente Político", 2),
	TRABALHADOR_COM_VINCULO_EFETIVO("Trabalhador com vínculo - Efetivo", 2),
	TRABALHADOR_COM_VINCULO_EMPREGADO_PUBLICO("Trabalhador com vínculo - Empregado Público", 2),
	TRABALHADOR_SEM_VINCULO_COMISSIONADO("Trabalhador sem vínculo - Comissionado", 2),
	TRABALHADOR_SEM_VINCULO_AGENTE_POLITICO("Trabalhador sem vínculo - Agente Político", 2),
	TRABALHADOR_SEM_VINCULO_EMPREGADO_PUBLICO("Trabalhador sem vínculo - Empregado Público", 2),
	TRABALHADOR_COM_VINCULO_JOVEM_APRENDIZ("Trabalhador com vínculo - Jovem Aprendiz", 2),
	RESCISCAO_TERMINO("Rescisão - Término de trabalhador sem vínculo", 2),
	RESCISCAO_DESLIGAMENTO("Rescisão - Desligamento", 2),
	PROCESSOS("Processos administrativos/judiciais", 1);

	private final String descricaoRh;
	/**
	 * Holds 1 or 2 in the declared constants. Only PROCESSOS has phase 1; the other fourteen have
	 * phase 2.
	 */
	private final int fase;

	private TipoEnvioEsocialType(String descricaoRh, int fase) {
		this.descricaoRh = descricaoRh;
		this.fase = fase;
	}

	public String getDescricaoRh() {
		return descricaoRh;
	}

	public static List<OpcaoParaSelect> getOpcoesPrimeiraFase() {
		return getOpcoesDaFase(1);
	}

	public static List<OpcaoParaSelect> getOpcoesSegundaFase() {
		return getOpcoesDaFase(2);
	}

	/**
	 * Scans values() in declaration order and builds a new list. Phase 1 yields one option:
	 * PROCESSOS with "Processos administrativos/judiciais". Phase 2 yields the other fourteen. Any
	 * other number yields an empty list.
	 */
	private static List<OpcaoParaSelect> getOpcoesDaFase(int fase) {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TipoEnvioEsocialType tipo : values()) {
			if (tipo.fase == fase) {
				// The option value is name(), so valueOf can turn a selection back into the
				// constant. Renaming a constant changes the value a screen submits.
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescricaoRh()));
			}
		}
		return opcoes;
	}
}
