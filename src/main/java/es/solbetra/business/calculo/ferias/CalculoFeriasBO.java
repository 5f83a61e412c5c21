package es.solbetra.business.calculo.ferias;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;

public class CalculoFeriasBO {
	public CalculoFeriasBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhHoraExtraModel> getHorasExtras(List<SrhPessoaPublicaModel> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhHoraExtraModel> getHorasExtras(int diaInicio, int diaFim, SrhCompetenciaModel competencia, List<SrhPessoaPublicaModel> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAfastamentoModel> getAfastamentos(List<SrhPessoaPublicaModel> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnos(int diaInicio, int diaFim) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnos(int diaInicio, int diaFim, SrhCompetenciaModel competencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPlantaoModel> getPlantoes(int diaInicio, int diaFim) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPlantaoModel> getPlantoes(int diaInicio, int diaFim, SrhCompetenciaModel competencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosMensais(int ultimoDia, List<SrhPessoaPublicaModel> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}
}
