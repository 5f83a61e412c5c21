package es.solbetra.business.previdencia;

import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpPrevidenciaType;
import java.util.Date;
import java.util.List;

public class PrevidenciaBO {
	public PrevidenciaBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public PrevidenciaBO(AuxSessionModel auxSessionModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPrevidenciaModel> getAllPrevidencias() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPrevidenciaModel getPrevidenciaGeral() {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPrevidenciaModel> getPrevidenciasPorTipo(TpPrevidenciaType tpPrevidenciaType) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPrevidenciaModel> getAllPrevidenciasProprias() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPrevidenciaVigenciaModel buscarPrevidenciaGeralVigenteNaCompetencia(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPrevidenciaVigenciaModel getUltimaPrevidenciaVigentePorTipo(TpPrevidenciaType tpPrevidenciaType, Date date) {
		throw new UnsupportedOperationException("GAP");
	}
}
