package es.solbetra.controlador.cadastro.previdencia.vigenciaprevidencia;

import es.brucutu.front.paginacao.Paginacao;
import es.solbetra.types.TpPrevidenciaType;
import java.util.List;

public class FormularioListagemPrevidenciaVigencia {
	private Object idPrevidencia;
	private List opcoesPrevidencia;
	private TpPrevidenciaType tpPrevidencia;
	private Paginacao paginacaoPrevidenciaVigencia;

	public Object getIdPrevidencia() {
		return idPrevidencia;
	}

	public void setOpcoesPrevidencia(List opcoesPrevidencia) {
		this.opcoesPrevidencia = opcoesPrevidencia;
	}

	public void setIdPrevidencia(Object idPrevidencia) {
		this.idPrevidencia = idPrevidencia;
	}

	public void setTpPrevidencia(TpPrevidenciaType tpPrevidencia) {
		this.tpPrevidencia = tpPrevidencia;
	}

	public void setPaginacaoPrevidenciaVigencia(Paginacao paginacaoPrevidenciaVigencia) {
		this.paginacaoPrevidenciaVigencia = paginacaoPrevidenciaVigencia;
	}
}
