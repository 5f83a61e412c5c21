package es.solbetra.model.esocial.types.config;

import es.brucutu.front.OpcaoParaSelect;
import java.util.Collection;

public enum TipoEnvioEsocialType {
	BENEFICIARIO_APOSENTADO,
	TRABALHADOR_SEM_VINCULO_CONSELHEIRO_TUTELAR,
	TRABALHADOR_SEM_VINCULO_ESTAGIARIO,
	BENEFICIARIO_PENSIONISTA,
	TRABALHADOR_COM_VINCULO_COMISSIONADO,
	TRABALHADOR_COM_VINCULO_AGENTE_POLITICO,
	TRABALHADOR_COM_VINCULO_EFETIVO,
	TRABALHADOR_COM_VINCULO_EMPREGADO_PUBLICO,
	TRABALHADOR_SEM_VINCULO_COMISSIONADO,
	TRABALHADOR_SEM_VINCULO_AGENTE_POLITICO,
	TRABALHADOR_SEM_VINCULO_EMPREGADO_PUBLICO,
	TRABALHADOR_COM_VINCULO_JOVEM_APRENDIZ,
	RESCISCAO_TERMINO,
	RESCISCAO_DESLIGAMENTO,
	PROCESSOS;

	public static Collection<? extends OpcaoParaSelect> getOpcoesPrimeiraFase() {
		throw new UnsupportedOperationException("GAP");
	}

	public static Collection<? extends OpcaoParaSelect> getOpcoesSegundaFase() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getDescricaoRh() {
		throw new UnsupportedOperationException("GAP");
	}
}
