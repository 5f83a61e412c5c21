package es.solbetra.controlador.cadastro.processo;

import es.solbetra.types.TpIndicativoSuspensaoProcessoSrhType;
import es.solbetra.types.TpSimNaoType;

import java.util.Date;

public class ProcessoSuspensaoModelView {
	private String codigo;
	private TpIndicativoSuspensaoProcessoSrhType tipoIndicativo;
	private Date dataDecisao;
	private TpSimNaoType indicativoDeposito;

	public boolean ehTpActionDelete() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehRegistroValido() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getCodigo() {
		return codigo;
	}

	public TpIndicativoSuspensaoProcessoSrhType getTipoIndicativo() {
		return tipoIndicativo;
	}

	public Date getDataDecisao() {
		return dataDecisao;
	}

	public TpSimNaoType getIndicativoDeposito() {
		return indicativoDeposito;
	}
}
