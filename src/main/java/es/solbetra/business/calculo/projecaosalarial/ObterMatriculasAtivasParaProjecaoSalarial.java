package es.solbetra.business.calculo.projecaosalarial;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.calculo.projecaosalarial.FormularioProjecaoSalarial;

public class ObterMatriculasAtivasParaProjecaoSalarial {
	public boolean isExistemMatriculasComFiltrosSelecionados(AuxSessionModel auxSessionModel, Conexao conexao, FormularioProjecaoSalarial formularioProjecaoSalarial) {
		throw new UnsupportedOperationException("GAP");
	}
}
