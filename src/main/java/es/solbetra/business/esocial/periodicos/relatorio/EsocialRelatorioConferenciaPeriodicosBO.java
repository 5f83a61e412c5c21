package es.solbetra.business.esocial.periodicos.relatorio;

import es.dao.Conexao;
import es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosQueryView;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import java.util.List;
import java.util.Map;

public class EsocialRelatorioConferenciaPeriodicosBO {
	public EsocialRelatorioConferenciaPeriodicosBO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhEsocialPeriodicoModel> buscarRegistrosPeriodicos(Integer numero1, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<EsocialRelatorioConferenciaPeriodicosQueryView> buscarVerbas(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<EsocialRelatorioConferenciaPeriodicosQueryView> buscarVerbasAlternativas(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> buscarPessoasPublicasComRescisao(Integer numero1, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public Map<Integer,TipoPessoaPublicaType> buscarMatriculaTipoPessoaPublica(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
