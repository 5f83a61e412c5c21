package es.solbetra.model;

import es.solbetra.types.TpIndicativoSuspensaoProcessoSrhType;
import java.util.Date;

public class SrhProcessoSuspensaoModel {
	private TpIndicativoSuspensaoProcessoSrhType tipoIndicativo;
	private String codigo;
	private SrhProcessoModel processo;
	private Date dataDecisao;
	private Object indicativoDeposito;

	public void setProcesso(SrhProcessoModel processo) {
		this.processo = processo;
	}

	public TpIndicativoSuspensaoProcessoSrhType getTipoIndicativo() {
		return tipoIndicativo;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setTipoIndicativo(TpIndicativoSuspensaoProcessoSrhType tipoIndicativo) {
		this.tipoIndicativo = tipoIndicativo;
	}

	public void setDataDecisao(Date dataDecisao) {
		this.dataDecisao = dataDecisao;
	}

	public void setIndicativoDeposito(Object indicativoDeposito) {
		this.indicativoDeposito = indicativoDeposito;
	}
}
