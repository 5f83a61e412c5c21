package es.solbetra.business.exportacao.sefip;

import es.common.dao.DaoBase;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.exportacao.sefip.SrhRemessaSefipModel;
import java.math.BigDecimal;
import java.util.List;

public class BuscaSefipBO {
	public BigDecimal getVlTotalSalarioFamiliaRPGS(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal getVlTotalVerbaPorTipoCodigo(SrhCompetenciaModel srhCompetenciaModel, List list, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public BuscaSefipBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhRemessaSefipModel> buscarPorMesAno(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhRemessaSefipModel buscarPorIdRemessa(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhRemessaSefipModel buscarUltimaRemessa() {
		throw new UnsupportedOperationException("GAP");
	}
}
