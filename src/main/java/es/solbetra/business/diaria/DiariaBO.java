package es.solbetra.business.diaria;

import es.common.dao.DaoBase;
import es.model.scp55.model.Scp55EstornoPagamentoModel;
import es.model.scp55.model.Scp55PagamentoEfetivadoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import java.util.Date;
import java.util.List;

public class DiariaBO {
	public List<Scp55PagamentoEfetivadoModel> listarDiariasContabilidade(DiariaImportarContabilidadeImportarFormulario diariaImportarContabilidadeImportarFormulario, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<Scp55EstornoPagamentoModel> listarEstornoDiariasContabilidade(DiariaImportarContabilidadeImportarFormulario diariaImportarContabilidadeImportarFormulario, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public DiariaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhDiariaModel> getDiariasPorCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getDiariaNaMesmaDataParaOServidor(Integer numero, Date date) {
		throw new UnsupportedOperationException("GAP");
	}
}
