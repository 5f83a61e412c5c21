package es.solbetra.controlador.movimentoverbacoparticipacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;
import es.solbetra.types.TpCalculoType;
import java.math.BigDecimal;
import java.util.List;

public class MovimentoVerbaCoparticipacaoModelView {
	private Integer idMovimentoCoparticipacao;
	private Integer nrAno;
	private Integer nrMes;
	private Integer matricula;
	private TpCalculoType tpCalculo;
	private EsMensagens esMensagens;
	private Integer codPessoaCoparticipacao;
	private BigDecimal valor;
	private Integer idPlanoSaude;
	private Integer idValorLancado;
	private Integer idPessoaPublica;
	private List tiposCalculos;
	private String nome;
	private Object planosDeSaude;
	private List listaPessoasFisicas;

	public Integer getIdMovimentoCoparticipacao() {
		return idMovimentoCoparticipacao;
	}

	public Integer getNrAno() {
		return nrAno;
	}

	public Integer getNrMes() {
		return nrMes;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setTiposCalculos(List tiposCalculos) {
		this.tiposCalculos = tiposCalculos;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getCodPessoaCoparticipacao() {
		return codPessoaCoparticipacao;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public MovimentoVerbaCoparticipacaoModelView zerarCadastro() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdPlanoSaude() {
		return idPlanoSaude;
	}

	public Integer getIdValorLancado() {
		return idValorLancado;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public MovimentoVerbaCoparticipacaoModelView() {
	}

	public MovimentoVerbaCoparticipacaoModelView(SrhMovimentoCoparticipacaoModel srhMovimentoCoparticipacaoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setNrAno(Integer nrAno) {
		this.nrAno = nrAno;
	}

	public void setNrMes(Integer nrMes) {
		this.nrMes = nrMes;
	}

	public void setPlanosDeSaude(Object planosDeSaude) {
		this.planosDeSaude = planosDeSaude;
	}

	public void setListaPessoasFisicas(List listaPessoasFisicas) {
		this.listaPessoasFisicas = listaPessoasFisicas;
	}
}
