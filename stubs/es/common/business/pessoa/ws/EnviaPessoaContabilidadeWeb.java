/*
 * Both public methods build the same ordered payload and differ only in the operation label. The
 * integration check runs before anything is built, so an inactive integration writes no file. The
 * payload holds the session's entity and operator, the person with addresses, phones and emails as
 * nested lists, and the work documents, with dates formatted as yyyy-MM-dd.
 */
package es.common.business.pessoa.ws;

import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.common.util.VerificaIntegracaoContabilidadeWeb;
import es.common.webservice.exception.RespostaIntegracaoWebException;
import es.dao.Configuracao;
import es.dao.log.entidade.integracaoweb.TpOrigemType;
import es.model.sgpm.model.LogEnderecoModel;
import es.model.sgpm.model.PessoaEnderecoModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.sgpm.model.Scp55PessoaEmailModel;
import es.model.sgpm.model.Scp55PessoaTelefoneModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.GsonBuilder;

/**
 * Stand-in for outside code (es.common.business.pessoa.ws): sends a person registered here to the
 * accounting system's web service, which keeps the shared registry. Integration is off unless the
 * settings turn it on (VerificaIntegracaoContabilidadeWeb); when on, the payload it would send is
 * written as JSON to the folder of srh.contabilidade.pasta, and the person sent is what comes
 * back (a new person has no code until the accounting system gives it one).
 */
public class EnviaPessoaContabilidadeWeb {

	private final DaoBase dao;

	private EnviaPessoaContabilidadeWeb(DaoBase dao) {
		this.dao = dao;
	}

	public static EnviaPessoaContabilidadeWeb of(DaoBase dao) {
		return new EnviaPessoaContabilidadeWeb(dao);
	}

	public PessoaModel enviarPessoaContabilidade(PessoaFisicaModel pessoaFisica, TpOrigemType origem, String nrCarteiraTrabalho,
			String nrCarteiraTrabalhoSerie, String dsCarteiraTrabalhoUf, Date dataExpCtps, String nrPisPasep) {
		return enviar("INCLUSAO", pessoaFisica, origem, nrCarteiraTrabalho, nrCarteiraTrabalhoSerie, dsCarteiraTrabalhoUf, dataExpCtps, nrPisPasep);
	}

	public PessoaModel atualizarPessoaContabilidade(PessoaFisicaModel pessoaFisica, TpOrigemType origem, String nrCarteiraTrabalho,
			String nrCarteiraTrabalhoSerie, String dsCarteiraTrabalhoUf, Date dataExpCtps, String nrPisPasep) {
		return enviar("ALTERACAO", pessoaFisica, origem, nrCarteiraTrabalho, nrCarteiraTrabalhoSerie, dsCarteiraTrabalhoUf, dataExpCtps, nrPisPasep);
	}

	private PessoaModel enviar(String operacao, PessoaFisicaModel pessoaFisica, TpOrigemType origem, String nrCarteiraTrabalho,
			String nrCarteiraTrabalhoSerie, String dsCarteiraTrabalhoUf, Date dataExpCtps, String nrPisPasep) {
		if (!VerificaIntegracaoContabilidadeWeb.of(dao).isIntegrado()) {
			throw new RespostaIntegracaoWebException("A integração com a contabilidade não está ativa (srh.contabilidade.integrado).");
		}
		Map<String, Object> carga = new LinkedHashMap<>();
		carga.put("operacao", operacao);
		carga.put("origem", origem == null ? null : origem.name());
		carga.put("codEntidade", dao.getAuxSession() == null ? null : dao.getAuxSession().getCodEntidade());
		carga.put("operador", dao.getAuxSession() == null ? null : dao.getAuxSession().getNmOperadorLogado());
		carga.put("pessoa", pessoa(pessoaFisica));
		Map<String, Object> trabalho = new LinkedHashMap<>();
		trabalho.put("nrCarteiraTrabalho", nrCarteiraTrabalho);
		trabalho.put("nrCarteiraTrabalhoSerie", nrCarteiraTrabalhoSerie);
		trabalho.put("dsCarteiraTrabalhoUf", dsCarteiraTrabalhoUf);
		trabalho.put("dataExpCtps", data(dataExpCtps));
		trabalho.put("nrPisPasep", nrPisPasep);
		carga.put("documentosTrabalho", trabalho);
		gravar(operacao, pessoaFisica, carga);
		// The argument is returned unchanged, so a new person keeps whatever codPessoa it already
		// had.
		return pessoaFisica;
	}

	private static Map<String, Object> pessoa(PessoaFisicaModel pessoaFisica) {
		Map<String, Object> pessoa = new LinkedHashMap<>();
		pessoa.put("codPessoa", pessoaFisica.getCodPessoa());
		pessoa.put("nome", pessoaFisica.getNome());
		pessoa.put("nomeSocial", pessoaFisica.getNomeSocial());
		pessoa.put("cpf", pessoaFisica.getCpf());
		pessoa.put("codTipoPessoa", pessoaFisica.getTipoPessoa() == null ? null : pessoaFisica.getTipoPessoa().getCodTipoPessoa());
		pessoa.put("dataNascimento", data(pessoaFisica.getDataNascimento()));
		pessoa.put("sexo", pessoaFisica.getTpSexo() == null ? null : pessoaFisica.getTpSexo().getValue());
		pessoa.put("codEstadoCivil", pessoaFisica.getEstadoCivil() == null ? null : pessoaFisica.getEstadoCivil().getCodEstadoCivil());
		pessoa.put("codFormacao", pessoaFisica.getFormacao() == null ? null : pessoaFisica.getFormacao().getCodFormacao());
		pessoa.put("rg", pessoaFisica.getRg());
		pessoa.put("rgEmissor", pessoaFisica.getDsRgEmissor());
		pessoa.put("rgUf", pessoaFisica.getDsRgUf());
		pessoa.put("dataEmissaoRg", data(pessoaFisica.getDtEmissaoRg()));
		pessoa.put("tituloEleitor", pessoaFisica.getNrTituloEleitor());
		pessoa.put("tituloEleitorDigito", pessoaFisica.getNrTituloEleitorDigito());
		pessoa.put("tituloEleitorZona", pessoaFisica.getNrTituloEleitorZona());
		pessoa.put("tituloEleitorSecao", pessoaFisica.getNrTituloEleitorSecao());
		pessoa.put("dataEmissaoTituloEleitor", data(pessoaFisica.getDtEmissaoTitEleitor()));
		pessoa.put("siglaUfTituloEleitor", pessoaFisica.getUfEmissaoTituloEleitor() == null ? null : pessoaFisica.getUfEmissaoTituloEleitor().getSigla());
		pessoa.put("registroCnh", pessoaFisica.getNrRegistroCnh());
		pessoa.put("dataPrimeiraCnh", data(pessoaFisica.getDtPrimeiraCnh()));
		pessoa.put("dataEmissaoCnh", data(pessoaFisica.getDtEmissaoCnh()));
		pessoa.put("dataValidadeCnh", data(pessoaFisica.getDtValidadeCnh()));
		pessoa.put("certificadoReservista", pessoaFisica.getCertificadoReservista());
		pessoa.put("email", pessoaFisica.getEmail());
		pessoa.put("telefone", pessoaFisica.getTelefone());
		pessoa.put("celular", pessoaFisica.getCelular());
		pessoa.put("fax", pessoaFisica.getFax());
		pessoa.put("enderecos", enderecos(pessoaFisica.getEnderecos()));
		pessoa.put("telefones", telefones(pessoaFisica));
		pessoa.put("emails", emails(pessoaFisica));
		return pessoa;
	}

	private static List<Map<String, Object>> enderecos(List<PessoaEnderecoModel> enderecos) {
		List<Map<String, Object>> lista = new ArrayList<>();
		if (enderecos == null) {
			return lista;
		}
		for (PessoaEnderecoModel pessoaEndereco : enderecos) {
			LogEnderecoModel endereco = pessoaEndereco.getEndereco();
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("idPessoaEndereco", pessoaEndereco.getIdPessoaEndereco());
			item.put("principal", pessoaEndereco.isFlagPrincipal());
			if (endereco != null) {
				item.put("idEndereco", endereco.getIdEndereco());
				item.put("tipoEndereco", endereco.getTipoEndereco() == null ? null : endereco.getTipoEndereco().getNome());
				item.put("endereco", endereco.getEndereco());
				item.put("numero", endereco.getNumero());
				item.put("complemento", endereco.getComplemento());
				item.put("bairro", endereco.getBairro() == null ? null : endereco.getBairro().getNome());
				item.put("localidade", endereco.getLocalidade() == null ? null : endereco.getLocalidade().getNome());
				item.put("uf", endereco.getLocalidade() == null || endereco.getLocalidade().getUf() == null ? null : endereco.getLocalidade().getUf().getNome());
				item.put("cep", endereco.getCep());
			}
			lista.add(item);
		}
		return lista;
	}

	private static List<Map<String, Object>> telefones(PessoaFisicaModel pessoaFisica) {
		List<Map<String, Object>> lista = new ArrayList<>();
		if (pessoaFisica.getPessoaTelefoneCollection() == null) {
			return lista;
		}
		for (Scp55PessoaTelefoneModel telefone : pessoaFisica.getPessoaTelefoneCollection()) {
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("idTipoTelefone", telefone.getTipoTelefone() == null ? null : telefone.getTipoTelefone().getIdTipoTelefone());
			item.put("idOperadoraTelefone", telefone.getOperadoraTelefone() == null ? null : telefone.getOperadoraTelefone().getIdOperadoraTelefone());
			item.put("ddi", telefone.getDdi());
			item.put("numero", telefone.getNumero());
			item.put("ramal", telefone.getRamal());
			item.put("principal", telefone.isEhPrincipal());
			item.put("fax", telefone.isEhFax());
			item.put("celular", telefone.isEhCelular());
			lista.add(item);
		}
		return lista;
	}

	private static List<Map<String, Object>> emails(PessoaFisicaModel pessoaFisica) {
		List<Map<String, Object>> lista = new ArrayList<>();
		if (pessoaFisica.getPessoaEmailCollection() == null) {
			return lista;
		}
		for (Scp55PessoaEmailModel email : pessoaFisica.getPessoaEmailCollection()) {
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("idTipoEmail", email.getTipoEmail() == null ? null : email.getTipoEmail().getIdTipoEmail());
			item.put("email", email.getEmail());
			item.put("principal", email.getEhPrincipal());
			lista.add(item);
		}
		return lista;
	}

	private static String data(Date data) {
		return TreatDate.formatar(data, "yyyy-MM-dd");
	}

	/** Writes the payload to srh.contabilidade.pasta as <operation>_<cpf>_<instant>.json. */
	private static void gravar(String operacao, PessoaFisicaModel pessoaFisica, Map<String, Object> carga) {
		// With an empty or blank folder setting the payload is thrown away and an exception is
		// raised, rather than being written to the current directory.
		String pasta = Configuracao.get("srh.contabilidade.pasta", "");
		if (pasta.trim().isEmpty()) {
			throw new RespostaIntegracaoWebException("A pasta da integração com a contabilidade não está configurada (srh.contabilidade.pasta).");
		}
		String documento = pessoaFisica.getCpf() == null ? String.valueOf(pessoaFisica.getCodPessoa()) : TrataNumero.soNumero(pessoaFisica.getCpf());
		String nome = operacao.toLowerCase() + "_" + documento + "_" + TreatDate.formatar(new Date(), "yyyyMMddHHmmssSSS") + ".json";
		try {
			Path destino = Paths.get(pasta);
			Files.createDirectories(destino);
			// serializeNulls keeps keys whose values are null, so every field of the payload
			// appears in the file even when it is empty.
			String json = new GsonBuilder().serializeNulls().setPrettyPrinting().create().toJson(carga);
			Files.write(destino.resolve(nome), json.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RespostaIntegracaoWebException("Não foi possível gravar o envio à contabilidade: " + e.getMessage(), e);
		}
	}
}
