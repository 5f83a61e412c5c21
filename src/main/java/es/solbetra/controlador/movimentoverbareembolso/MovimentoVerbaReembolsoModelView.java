package es.solbetra.controlador.movimentoverbareembolso;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.movimento.SrhMovimentoReembolsoModel;
import es.solbetra.types.TipoExercicioReembolsoType;
import es.solbetra.types.TipoIndicativoReembolsoPlanoSaudeType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpInscricaoEsocialType;

import java.math.BigDecimal;
import java.util.List;

public class MovimentoVerbaReembolsoModelView {
	private Integer idMovimentoReembolso;
	private Integer nrAno;
	private Integer nrMes;
	private Integer matricula;
	private TpCalculoType tpCalculo;
	private EsMensagens esMensagens;
	private Integer codPessoaReembolso;
	private BigDecimal valor;
	private TipoExercicioReembolsoType tipoExercicio;
	private TipoIndicativoReembolsoPlanoSaudeType tpIndicativoOrigem;
	private TpInscricaoEsocialType tipoInscricao;
	private String numeroInscricao;
	private Integer idPlanoSaude;
	private Integer idValorLancado;
	private Integer idPessoaPublica;
	private List tiposCalculos;
	private List opcoesExercicio;
	private List opcoesTipoInscricao;
	private String nome;
	private Object planosDeSaude;
	private List listaPessoasFisicas;

	public Integer getIdMovimentoReembolso() {
		return idMovimentoReembolso;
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

	public void setOpcoesExercicio(List opcoesExercicio) {
		this.opcoesExercicio = opcoesExercicio;
	}

	public void setOpcoesTipoInscricao(List opcoesTipoInscricao) {
		this.opcoesTipoInscricao = opcoesTipoInscricao;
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

	public Integer getCodPessoaReembolso() {
		return codPessoaReembolso;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public TipoExercicioReembolsoType getTipoExercicio() {
		return tipoExercicio;
	}

	public TipoIndicativoReembolsoPlanoSaudeType getTpIndicativoOrigem() {
		return tpIndicativoOrigem;
	}

	public TpInscricaoEsocialType getTipoInscricao() {
		return tipoInscricao;
	}

	public String getNumeroInscricao() {
		return numeroInscricao;
	}

	public MovimentoVerbaReembolsoModelView zerarCadastro() {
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

	public MovimentoVerbaReembolsoModelView() {
	}

	public MovimentoVerbaReembolsoModelView(SrhMovimentoReembolsoModel srhMovimentoReembolsoModel) {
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
