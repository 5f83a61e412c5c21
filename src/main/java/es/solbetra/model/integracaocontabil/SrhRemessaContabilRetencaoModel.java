package es.solbetra.model.integracaocontabil;

import es.model.scp55.model.Scp55ContaContabilModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SrhRemessaContabilRetencaoModel {
	private BigDecimal valor;
	private SrhPessoaPublicaModel pessoaPublica;
	private Scp55ContaContabilModel contaContabil;
	private PessoaModel credor;
	private Scp55FonteRecursoModel fonteRecurso;
	private List<SrhItemCalculoRetencaoModel> itenCalculos;
	private SrhRemessaContabilModel remessa;

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Scp55ContaContabilModel getContaContabil() {
		return contaContabil;
	}

	public PessoaModel getCredor() {
		return credor;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	public void setItenCalculos(List<SrhItemCalculoRetencaoModel> itenCalculos) {
		this.itenCalculos = itenCalculos;
	}

	public List<SrhItemCalculoRetencaoModel> getItenCalculos() {
		return itenCalculos;
	}

	public void setRemessa(SrhRemessaContabilModel remessa) {
		this.remessa = remessa;
	}

	public void setContaContabil(Scp55ContaContabilModel contaContabil) {
		this.contaContabil = contaContabil;
	}

	public void setFonteRecurso(Scp55FonteRecursoModel fonteRecurso) {
		this.fonteRecurso = fonteRecurso;
	}

	public void setCredor(PessoaModel credor) {
		this.credor = credor;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}
}
