/*
 * Managed task whose session must come through setSessao before executaTarefaGerenciada runs. The
 * run opens a connection and finds the current competence, turning it into a first-day and
 * last-day range. A query built from that range lists the people, optionally filtered for FUNDEB.
 * People with an account are skipped, and the rest are written as positional lines into memory.
 * The result is kept as the task's Arquivo. When nobody qualifies, an InconsistenciasException is
 * thrown and no file is set.
 */
package es.solbetra.controlador.exportacao.aberturaconta.bancaria;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatString;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.exportacao.aberturaconta.AberturaContaBancariaFormulario;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.aberturacontabancaria.TpServidoresAberturaContaBancariaBBType;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Banco do Brasil account opening file: the public people in activity in the current competence
 * (retirees and pensioners excluded) whose current payment has no bank account; with FUNDEB, only
 * those whose budget classification of the competence uses resource source 101 or 102. Positional
 * lines ended by CR LF: header (type 0: entity CNPJ and name, generation date), one detail per
 * person (type 1: CPF, name, birth date, sex, mother's name, RG, address, CEP, city, UF, matrícula)
 * and a trailer (type 9: number of details).
 */
public class AberturaContaBancariaTarefa implements TarefaGerenciavelComConexao {
	
	/**
	 * Codes compared against fonteRecurso.codFonteRecurso in the FUNDEB subquery.
	 */
	private static final List<Integer> FONTES_RECURSO_FUNDEB = Arrays.asList(101, 102);
	private static final String FIM_LINHA = "\r\n";
	
	private AberturaContaBancariaFormulario formulario;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public AberturaContaBancariaTarefa(AberturaContaBancariaFormulario formulario) {
		this.formulario = formulario;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void executaTarefaGerenciada() {
		// try-with-resources closes the connection also when the inconsistency exception leaves
		// the block.
		try (Conexao conexao = new Conexao(auxSession)) {
			SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
			Date primeiroDia = TreatDate.getPrimeiroDiaDoMes(competencia.getNrMesCompetencia(), competencia.getNrAnoCompetencia());
			// The last day is moved to 23:59 so a start date later on that day still satisfies
			// dataInicio <= :ultimoDia.
			Date ultimoDia = TreatDate.ajustaHoraPara23e59(TreatDate.getUltimoDiaDoMes(competencia.getNrMesCompetencia(), competencia.getNrAnoCompetencia()));
			
			ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
			consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
			consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
			consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
			consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica NOT IN (:tiposBeneficiarios) ");
			consulta.concatenar(" AND pessoaPublica.dataInicio <= :ultimoDia ");
			// A person drops out only for a termination before the competence's first day that has
			// no reinstatement. A termination within the month keeps the person in.
			consulta.concatenar(" AND NOT EXISTS (SELECT rescisao.idRescisao FROM SrhRescisaoModel rescisao ");
			consulta.concatenar("                 WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
			consulta.concatenar("                 AND rescisao.reintegracaoMatricula IS NULL ");
			consulta.concatenar("                 AND rescisao.dtRescisao < :primeiroDia) ");
			// Its parameters are bound only in this branch, matching the subquery text added only
			// here.
			if (TpServidoresAberturaContaBancariaBBType.FUNDEB.equals(formulario.getTpServidoresAberturaContaBancariaBB())) {
				consulta.concatenar(" AND EXISTS (SELECT orcamento.idPessoaPublicaOrcamento FROM SrhPessoaPublicaOrcamentoModel orcamento ");
				consulta.concatenar("             WHERE orcamento.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
				consulta.concatenar("             AND orcamento.competencia.idCompetencia = :idCompetencia ");
				consulta.concatenar("             AND orcamento.fonteRecurso.codFonteRecurso IN (:fontesFundeb)) ");
				consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
				consulta.adicionarParametro("fontesFundeb", FONTES_RECURSO_FUNDEB);
			}
			// Detail lines come out in this order of names.
			consulta.concatenar(" ORDER BY pessoaFisica.nome ");
			consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
			consulta.adicionarParametro("tiposBeneficiarios", Arrays.asList(TipoPessoaPublicaType.APOSENTADO, TipoPessoaPublicaType.PENSIONISTA));
			consulta.adicionarParametro("primeiroDia", primeiroDia);
			consulta.adicionarParametro("ultimoDia", ultimoDia);
			
			EntidadeModel entidade = conexao.buscar(EntidadeModel.class, auxSession.getCodEntidade());
			StringBuilder conteudo = new StringBuilder();
			// Header: "0", the CNPJ digits through numero, the name through texto and the
			// generation date as ddMMyyyy.
			conteudo.append("0").append(numero(somenteDigitos(entidade.getCnpj()), 14)).append(texto(entidade.getNome(), 60)).append(data(new Date())).append(FIM_LINHA);
			int quantidade = 0;
			for (SrhPessoaPublicaModel pessoa : (List<SrhPessoaPublicaModel>) conexao.buscar(consulta)) {
				SrhFormaPagPessoaPublicaModel formaPagamento = pessoa.getFormaPagamentoPessoaPublicaAtual();
				// Only a current payment with a non-blank account number skips the person. A null
				// payment, a null account or a blank account are all written.
				if (formaPagamento != null && formaPagamento.getNrContaBancaria() != null && !formaPagamento.getNrContaBancaria().trim().isEmpty()) {
					continue;
				}
				conteudo.append("1")
						.append(numero(somenteDigitos(pessoa.getPessoaFisica().getCpf()), 11))
						.append(texto(pessoa.getPessoaFisica().getNome(), 60))
						.append(data(pessoa.getPessoaFisica().getDataNascimento()))
						.append(texto(pessoa.getPessoaFisica().getTpSexo() == null ? "" : pessoa.getPessoaFisica().getTpSexo().name().substring(0, 1), 1))
						.append(texto(pessoa.getPessoaFisica().getNmMae(), 60))
						.append(texto(pessoa.getPessoaFisica().getRg(), 15))
						.append(texto(pessoa.getPessoaFisica().getEndereco(), 60))
						.append(numero(somenteDigitos(pessoa.getPessoaFisica().getCep()), 8))
						.append(texto(pessoa.getPessoaFisica().getCidade(), 40))
						.append(texto(pessoa.getPessoaFisica().getUf(), 2))
						.append(numero(pessoa.getMatricula() == null ? null : pessoa.getMatricula().toString(), 10))
						.append(FIM_LINHA);
				// Counts only the details actually written, so the trailer matches them.
				quantidade++;
			}
			// Thrown inside the try, so arquivo stays null and the connection is still closed.
			if (quantidade == 0) {
				throw new InconsistenciasException("Não há servidores sem conta bancária na competência atual.");
			}
			conteudo.append("9").append(numero(String.valueOf(quantidade), 6)).append(FIM_LINHA);
			// The file name joins the layout constant's name with the competence as MM_yyyy.
			// Accents are removed by deleteAccents, and the text is then encoded in ISO-8859-1,
			// where getBytes turns any unmappable character into '?'.
			arquivo = new Arquivo("ABERTURA_CONTA_" + formulario.getTipoLayout().name() + "_" + TreatDate.formatar(primeiroDia, "MM_yyyy") + ".txt",
					TreatString.deleteAccents(conteudo.toString()).getBytes(StandardCharsets.ISO_8859_1));
		}
	}
	
	private static String somenteDigitos(String valor) {
		// Null becomes an empty string, and every non-digit is removed, e.g. "12.345-678" gives
		// "12345678".
		return valor == null ? "" : valor.replaceAll("\\D", "");
	}
	
	private static String numero(String valor, int tamanho) {
		// Filled with '0' through TreatString.ajustaTamanhoAEsquerda to the given width.
		return TreatString.ajustaTamanhoAEsquerda(valor, tamanho, '0');
	}
	
	private static String texto(String valor, int tamanho) {
		// Upper-cased, with null treated as empty, then filled with spaces through
		// TreatString.ajustaTamanhoADireita.
		return TreatString.ajustaTamanhoADireita(valor == null ? "" : valor.toUpperCase(), tamanho, ' ');
	}
	
	private static String data(Date data) {
		// A missing date becomes eight zeros, keeping the same width as ddMMyyyy.
		return data == null ? "00000000" : TreatDate.formatar(data, "ddMMyyyy");
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXPORTACAO_ABERTURA_CONTA_BANCARIA;
	}

	@Override
	public String getParametros() {
		return formulario.getParametrosSelecionados();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// Replaces the session unconditionally. executaTarefaGerenciada needs it for the
		// connection and the entity code.
		auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
