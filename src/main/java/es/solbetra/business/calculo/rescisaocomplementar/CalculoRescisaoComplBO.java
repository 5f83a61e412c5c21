package es.solbetra.business.calculo.rescisaocomplementar;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import java.util.List;

public class CalculoRescisaoComplBO {
	public CalculoRescisaoComplBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosMensaisParaCalculoRescisaoComplementar(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosPriParDecimoParaCalculoRescisaoComplementar(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosSegParDecimoParaCalculoRescisaoComplementar(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosFeriasParaCalculoRescisaoComplementar(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosRescisoesParaCalculoRescisaoComplementar(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhHoraExtraModel> getHorasExtrasParaCalculoRescisaoComplementar(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPlantaoModel> getPlantoesParaCalculoRescisaoComplementar(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnosParaCalculoRescisaoComplementar(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhFaltaModel> getFaltasParaCalculoRescisaoComplementar(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAtrasoModel> getAtrasosParaCalculoRescisaoComplementar(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAfastamentoModel> getAfastamentosParaCalculoRescisaoComplementar(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhFeriasModel> getFeriasParaCalculoRescisaoComplementar(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
