package es.solbetra.controlador.configuracao.atualizardadospagamento;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import java.util.List;

public class AtualizarDadosPagamentoModelView {
	private EsMensagens esMensagens = new EsMensagens();
	private Integer codBanco;
	private Arquivo arquivo;
	private Object dataInicioFimVigencia;
	private Object tipoDataBase;
	private Object dataAtualizacao;
	private List listaBancos;
	private List opcoesGruposPagamento;

	public void setListaBancos(List listaBancos) {
		this.listaBancos = listaBancos;
	}

	public void setOpcoesGruposPagamento(List opcoesGruposPagamento) {
		this.opcoesGruposPagamento = opcoesGruposPagamento;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getCodBanco() {
		return codBanco;
	}

	public Arquivo getArquivo() {
		return arquivo;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Object getDataInicioFimVigencia() {
		return dataInicioFimVigencia;
	}

	public Object getTipoDataBase() {
		return tipoDataBase;
	}

	public Object getDataAtualizacao() {
		return dataAtualizacao;
	}
}
