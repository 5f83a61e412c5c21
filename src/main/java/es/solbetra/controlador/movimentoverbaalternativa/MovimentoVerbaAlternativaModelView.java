package es.solbetra.controlador.movimentoverbaalternativa;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.types.TpCalculoType;
import java.math.BigDecimal;
import java.util.Date;

public class MovimentoVerbaAlternativaModelView {
	private Integer idMovimentoVerbaAlternativa;
	private Integer nrAno;
	private Integer nrMes;
	private EsMensagens esMensagens;
	private Integer matricula;
	private BigDecimal valor;
	private Date dataPgto;
	private TpCalculoType tipoCalculo;
	private Integer idVerbaAlternativa;
	private Integer idPessoaPublica;
	private Integer nrVerbaAlternativa;
	private Integer codEntidade;

	public Integer getIdMovimentoVerbaAlternativa() {
		return idMovimentoVerbaAlternativa;
	}

	public Integer getNrAno() {
		return nrAno;
	}

	public Integer getNrMes() {
		return nrMes;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public MovimentoVerbaAlternativaModelView zerarCadastro() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getMatricula() {
		return matricula;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Date getDataPgto() {
		return dataPgto;
	}

	public TpCalculoType getTipoCalculo() {
		return tipoCalculo;
	}

	public Integer getIdVerbaAlternativa() {
		return idVerbaAlternativa;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getNrVerbaAlternativa() {
		return nrVerbaAlternativa;
	}

	public MovimentoVerbaAlternativaModelView() {
	}

	public MovimentoVerbaAlternativaModelView(SrhMovimentoVerbaAlternativaModel srhMovimentoVerbaAlternativaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public void setNrAno(Integer nrAno) {
		this.nrAno = nrAno;
	}

	public void setNrMes(Integer nrMes) {
		this.nrMes = nrMes;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}
}
