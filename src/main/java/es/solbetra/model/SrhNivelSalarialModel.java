package es.solbetra.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SrhNivelSalarialModel {
	private SrhTabelaNivelSalarialModel tabela;
	private String nrNivelSalarial;
	private Integer idNivelSalarial;
	private Object valorFormatado;
	private BigDecimal valor;
	private List<SrhNivelSalarialValorModel> valores;
	private Object valorFormatadoComDuasCasasDecimais;

	public SrhTabelaNivelSalarialModel getTabela() {
		return tabela;
	}

	public String getNrNivelSalarial() {
		return nrNivelSalarial;
	}

	public Integer getIdNivelSalarial() {
		return idNivelSalarial;
	}

	public Object getValorFormatado() {
		return valorFormatado;
	}

	public void setIdNivelSalarial(Integer idNivelSalarial) {
		this.idNivelSalarial = idNivelSalarial;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public BigDecimal getValor(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public String getValorFormatado(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdNivelSalarialValor(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhNivelSalarialValorModel> getValores() {
		return valores;
	}

	public Object getValorFormatadoComDuasCasasDecimais() {
		return valorFormatadoComDuasCasasDecimais;
	}
}
