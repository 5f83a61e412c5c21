package es.solbetra.controlador.cadastro.valetransporte;

import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoCompetenciaModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import java.util.Set;

public class ValeTransporte {
	public ValeTransporte(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer definirQuantidadeTotalDeDias(SrhValeTransporteLancamentoModel srhValeTransporteLancamentoModel, SrhValeTransporteLancamentoCompetenciaModel srhValeTransporteLancamentoCompetenciaModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer quantidadeDeFeriadosEmDiasDeSegundaASexta(SrhCompetenciaModel srhCompetenciaModel, Integer numero, Set set, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer quantidadeTotalDiasLicencaPremioDeSegundaASextaNaCompetencia(SrhCompetenciaModel srhCompetenciaModel, Set set) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer quantidadeTotalLicencaPremioNaCompetencia(SrhCompetenciaModel srhCompetenciaModel, Set set) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer quantidadeTotalDiasFeriasDeSegundaASextaNaCompetencia(SrhCompetenciaModel srhCompetenciaModel, Integer numero, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer quantidadeTotalFeriasNaCompetencia(SrhCompetenciaModel srhCompetenciaModel, Integer numero, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer quantidadeTotalDiasDeSegundaASexta(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer quantidadeTotalDiasMes(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}
}
