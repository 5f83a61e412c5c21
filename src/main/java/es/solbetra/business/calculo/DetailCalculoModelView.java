package es.solbetra.business.calculo;

import es.solbetra.controlador.lancamentorra.LancamentoRraModelView;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

public class DetailCalculoModelView {
	private List<SrhItemCalculoModel> itens;
	private SrhImpostoRendaPfModel impostoRendaVigente;
	private SrhCalculoModel calculo;
	private SrhPrevidenciaVigenciaModel previdenciaRGPS;
	private SrhPrevidenciaVigenciaModel previdenciaRPPS;
	private List afastamentos;
	private boolean exiteCalculoRRA;
	private LancamentoRraModelView lancamentoRra;
	private List itensNaoAgrupados;

	public void setImpostoRendaVigente(SrhImpostoRendaPfModel impostoRendaVigente) {
		this.impostoRendaVigente = impostoRendaVigente;
	}

	public void setCalculo(SrhCalculoModel calculo) {
		this.calculo = calculo;
	}

	public void setPrevidenciaRGPS(SrhPrevidenciaVigenciaModel previdenciaRGPS) {
		this.previdenciaRGPS = previdenciaRGPS;
	}

	public void setPrevidenciaRPPS(SrhPrevidenciaVigenciaModel previdenciaRPPS) {
		this.previdenciaRPPS = previdenciaRPPS;
	}

	public void setAfastamentos(List afastamentos) {
		this.afastamentos = afastamentos;
	}

	public List<SrhItemCalculoModel> getItens() {
		return itens;
	}

	public Collection getItensAgrupados(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setExiteCalculoRRA(boolean exiteCalculoRRA) {
		this.exiteCalculoRRA = exiteCalculoRRA;
	}

	public void setLancamentoRra(LancamentoRraModelView lancamentoRra) {
		this.lancamentoRra = lancamentoRra;
	}

	public DetailCalculoModelView(BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setItensNaoAgrupados(List itensNaoAgrupados) {
		this.itensNaoAgrupados = itensNaoAgrupados;
	}

	public void setItens(List<SrhItemCalculoModel> itens) {
		this.itens = itens;
	}
}
