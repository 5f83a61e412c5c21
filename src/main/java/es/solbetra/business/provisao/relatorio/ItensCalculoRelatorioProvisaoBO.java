package es.solbetra.business.provisao.relatorio;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.provisao.relatorio.FormularioRelatorioProvisaoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhProvisaoConfigExercicioModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import java.util.List;

public class ItensCalculoRelatorioProvisaoBO {
	public ItensCalculoRelatorioProvisaoBO(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhProvisaoConfigExercicioModel> buscarProvisaoConfiguracao(SrhCompetenciaModel srhCompetenciaModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhItemCalculoModel> consultaItensCalculos(FormularioRelatorioProvisaoModelView formularioRelatorioProvisaoModelView, SrhCompetenciaModel srhCompetenciaModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
