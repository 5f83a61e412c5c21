package es.solbetra.model.consignacao;

import es.solbetra.model.SrhVerbaModel;
import java.math.BigDecimal;

public class SrhConsignacaoRepBancarioModel {
	private SrhArquivoConsignacaoRepBancarioModel arquivo;
	private SrhVerbaModel verba;
	private String nrContrato;
	private BigDecimal vlContrato;
	private Integer numParcela;
	private Integer totalParcelas;
	private BigDecimal valor;

	public SrhArquivoConsignacaoRepBancarioModel getArquivo() {
		return arquivo;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public String getNrContrato() {
		return nrContrato;
	}

	public BigDecimal getVlContrato() {
		return vlContrato;
	}

	public Integer getNumParcela() {
		return numParcela;
	}

	public Integer getTotalParcelas() {
		return totalParcelas;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
