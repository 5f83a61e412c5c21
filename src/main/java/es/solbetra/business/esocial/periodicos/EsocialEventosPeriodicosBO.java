package es.solbetra.business.esocial.periodicos;

import es.dao.Conexao;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView;
import es.solbetra.model.esocial.periodicos.SrhEsocialEventoPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodoApuracaoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialReaberturaFechamentoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import java.util.Collection;
import java.util.List;

public class EsocialEventosPeriodicosBO {
	public List<SrhEsocialEventoPeriodicoModel> buscarEventosPeriodicos(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView> buscarIdentificadorRegistrosPeriodicosJaGerados(Integer numero1, Integer numero2, String texto, EsocialApuracaoType esocialApuracaoType, EsocialEventosPeriodicosType esocialEventosPeriodicosType) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean possuiEventosGerados(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhEsocialPeriodoApuracaoModel buscarPeriodoApuracao(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhEsocialPeriodoApuracaoModel> buscarPeriodoApuracao(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhEsocialReaberturaFechamentoModel> buscarReaberturaFechamento(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhEsocialEventoPeriodicoModel buscarEventoPeriodico(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType, EsocialEventosPeriodicosType esocialEventosPeriodicosType) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean possuiRegistrosPeriodicosPendentes(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public String buscarCpfPorMatricula(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsocialEventosPeriodicosBO(Integer numero, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhEsocialEventoPeriodicoModel> buscarEventosPeriodicos(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhEsocialPeriodicoModel buscarRegistroPeriodicoDeRescisao(Integer numero1, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhEsocialPeriodicoModel> buscarRegistrosPeriodicos(Integer numero1, Integer numero2, Object valor1, Object valor2, EsocialApuracaoType esocialApuracaoType, Object valor3, Object valor4) {
		throw new UnsupportedOperationException("GAP");
	}
}
